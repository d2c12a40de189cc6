表名：${tablename}
注释：${tablecomment}
类名：${className}
字段：
<#list records as r>
${r.fieldName}	${r.type}	${r.comment}
</#list>
