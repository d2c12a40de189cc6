<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>${tablecomment}</title>
</head>
<body>
<h3>${tablecomment}</h3>
<a href="edit">新增</a>
<table border="1">
    <thead>
    <tr>
<#list records as r>
        <th>${r.comment?has_content?then(r.comment, r.fieldName)}</th>
</#list>
        <th>操作</th>
    </tr>
    </thead>
    <tbody id="${classObjectName}Body"></tbody>
</table>
<script src="../../view/${viewPackage?replace(".", "/")}/${classMiniName}_list.js"></script>
</body>
</html>
