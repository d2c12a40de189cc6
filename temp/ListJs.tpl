<#if pkRecords?has_content><#assign keys = pkRecords><#else><#assign keys = records></#if>
/* ${tablecomment} 列表 */
var columns = [<#list records as r>'${r.propertyName}'<#sep>, </#sep></#list>];
var keys = [<#list keys as r>'${r.propertyName}'<#sep>, </#sep></#list>];

function keyQuery(row) {
    return keys.map(function (k) { return k + '=' + encodeURIComponent(row[k]); }).join('&');
}

function loadList() {
    fetch('listData').then(function (res) { return res.json(); }).then(function (rows) {
        var body = document.getElementById('${classObjectName}Body');
        body.innerHTML = '';
        rows.forEach(function (row) {
            var tr = document.createElement('tr');
            columns.forEach(function (c) {
                var td = document.createElement('td');
                td.textContent = row[c] == null ? '' : row[c];
                tr.appendChild(td);
            });
            var td = document.createElement('td');
            var edit = document.createElement('a');
            edit.href = 'edit?' + keyQuery(row);
            edit.textContent = '编辑';
            var del = document.createElement('a');
            del.href = '#';
            del.textContent = '删除';
            del.onclick = function () {
                if (confirm('确定删除？')) {
                    fetch('delete', {method: 'POST', body: new URLSearchParams(keyQuery(row))}).then(loadList);
                }
                return false;
            };
            td.appendChild(edit);
            td.appendChild(document.createTextNode(' '));
            td.appendChild(del);
            tr.appendChild(td);
            body.appendChild(tr);
        });
    });
}

loadList();
