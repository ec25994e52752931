// Plain chart drawing for the app's chart pages: the data the app hands over is drawn as HTML
// rows (label, value, a bar as wide as the value's share of the largest one).
// Accepted data: {_bottom_falg: [labels], data: [values]}, an array of {name, value} (or of plain
// values), or an object of label -> value.

function esc(s) {
    return String(s == null ? '' : s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
}

function pairs(labels, values) {
    var rows = [];
    labels = labels || [];
    values = values || [];
    for (var i = 0; i < Math.max(labels.length, values.length); i++) {
        rows.push([labels[i], values[i]]);
    }
    return rows;
}

function toRows(data) {
    if (typeof data === 'string') {
        try { data = JSON.parse(data); } catch (e) { return [['', data]]; }
    }
    if (data == null) {
        return [];
    }
    if (data instanceof Array) {
        var rows = [];
        for (var i = 0; i < data.length; i++) {
            var item = data[i];
            if (item !== null && typeof item === 'object') {
                var label = item.name != null ? item.name : (i + 1);
                rows.push([label, item.value != null ? item.value : JSON.stringify(item)]);
            } else {
                rows.push([i + 1, item]);
            }
        }
        return rows;
    }
    if (typeof data === 'object') {
        if (data._bottom_falg || data.data) {
            return pairs(data._bottom_falg, data.data);
        }
        var keyRows = [];
        for (var key in data) {
            var v = data[key];
            keyRows.push([key, (v !== null && typeof v === 'object') ? JSON.stringify(v) : v]);
        }
        return keyRows;
    }
    return [['', data]];
}

// Draws rows into #chart; with withShare each row also shows its percentage of the total.
function draw(name, rows, withShare) {
    var max = 0, sum = 0;
    for (var i = 0; i < rows.length; i++) {
        var n = parseFloat(rows[i][1]);
        if (!isNaN(n)) {
            max = Math.max(max, Math.abs(n));
            sum += n;
        }
    }
    var html = '<table>';
    for (var j = 0; j < rows.length; j++) {
        var value = parseFloat(rows[j][1]);
        var width = (!isNaN(value) && max > 0) ? Math.round(Math.abs(value) / max * 100) : 0;
        html += '<tr><td class="label">' + esc(rows[j][0]) + '</td><td class="value">' + esc(rows[j][1]);
        if (withShare && !isNaN(value) && sum !== 0) {
            html += ' (' + (value / sum * 100).toFixed(1) + '%)';
        }
        html += '</td><td class="bar"><div class="' + (value < 0 ? 'neg' : 'pos') + '" style="width:' + width + '%"></div></td></tr>';
    }
    html += '</table>';
    if (rows.length === 0) {
        html = '<div class="empty">暂无数据</div>';
    }
    var chart = document.getElementById('chart');
    chart.setAttribute('data-name', name == null ? '' : name);
    chart.innerHTML = html;
}
