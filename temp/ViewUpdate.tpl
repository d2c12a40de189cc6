<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>${tablecomment}</title>
</head>
<body>
<h3>${tablecomment}</h3>
<form id="${classObjectName}Form">
<table>
<#list groups as group>
    <tr>
<#list group as r>
        <th>${r.comment?has_content?then(r.comment, r.fieldName)}</th>
        <td><input name="${r.propertyName}"></td>
</#list>
    </tr>
</#list>
</table>
<button type="submit">保存</button>
<a href="list">返回</a>
</form>
<script src="../../view/${viewPackage?replace(".", "/")}/${classMiniName}_update.js"></script>
</body>
</html>
