/* ${tablecomment} 编辑 */
var form = document.getElementById('${classObjectName}Form');

if (location.search) {
    fetch('listData' + location.search).then(function (res) { return res.json(); }).then(function (rows) {
        var row = rows[0] || {};
        Array.prototype.forEach.call(form.elements, function (input) {
            if (input.name && row[input.name] != null) {
                input.value = row[input.name];
            }
        });
    });
}

form.onsubmit = function () {
    var data = new URLSearchParams();
    new FormData(form).forEach(function (value, name) {
        if (value !== '') {
            data.append(name, value);
        }
    });
    fetch('save', {method: 'POST', body: data}).then(function () {
        location.href = 'list';
    });
    return false;
};
