/**
 * Pass fields: the button opens a search dialog; a click on a found pass adds it to the field's
 * table, or replaces the chosen one when the field takes a single pass. The field's value is the
 * chosen pass ids joined by commas, and its hint input a readable text of the choice.
 */
(function ($) {
    var urls = window.itrium.config.urls;

    $('.itrium-pass-field').each(function () {
        var field = $(this);
        var multiple = field.find('.itrium-pass-multiple-choice').val() === 'true';
        var dialog = field.find('.itrium-pass-dialog');
        var progress = field.find('.itrium-pass-dialog-progress');
        var found = field.find('.itrium-pass-dialog-table');
        var chosenTable = field.find('.itrium-pass-table');
        var chosen = [];
        var timer = null;

        function text(value) {
            return value == null ? '' : value;
        }

        function hint(pass) {
            return [pass.person.surname, pass.person.name, pass.person.patronymic].map(text).join(' ') +
                ' (' + pass.cardNumber + ')';
        }

        function update() {
            var body = chosenTable.find('tbody').empty();
            $.each(chosen, function (i, pass) {
                var remove = $('<span class="itrium-pass-remove">&#x2715;</span>').click(function () {
                    chosen.splice($.inArray(pass, chosen), 1);
                    update();
                });
                body.append($('<tr>').append($('<td>').text(hint(pass)), $('<td>').append(remove)));
            });
            chosenTable.toggle(chosen.length > 0);
            field.find('.itrium-pass-value').val($.map(chosen, function (pass) { return pass.id; }).join(','));
            field.find('.itrium-pass-hint').val($.map(chosen, hint).join('; '));
        }

        function choose(pass) {
            var ids = $.map(chosen, function (p) { return p.id; });
            if (!multiple) {
                chosen = [pass];
            } else if ($.inArray(pass.id, ids) < 0) {
                chosen.push(pass);
            }
            update();
        }

        function search() {
            var filter = {
                surname: field.find('.itrium-pass-surname').val(),
                name: field.find('.itrium-pass-name').val(),
                patronymic: field.find('.itrium-pass-patronymic').val(),
                cardNumber: field.find('.itrium-pass-cardnumber').val(),
                pincode: field.find('.itrium-pass-pincode').val()
            };
            progress.show();
            $.ajax({
                type: 'POST',
                url: urls.SEARCH_FOR_PASS,
                contentType: 'application/json',
                data: JSON.stringify(filter),
                dataType: 'json'
            }).done(function (passes) {
                var body = found.find('tbody').empty();
                $.each(passes, function (i, pass) {
                    var row = $('<tr>').click(function () {
                        choose(pass);
                    });
                    $.each([pass.cardNumber, pass.pincode, pass.person.surname, pass.person.name, pass.person.patronymic],
                        function (j, value) {
                            row.append($('<td>').text(text(value)));
                        });
                    body.append(row);
                });
                found.show();
            }).always(function () {
                progress.hide();
            });
        }

        field.find('.itrium-pass-edit').click(function (event) {
            event.preventDefault();
            dialog.toggle();
        });

        dialog.find('input').on('input', function () {
            clearTimeout(timer);
            timer = setTimeout(search, 300);
        }).on('keydown', function (event) {
            if (event.which === 13) {
                event.preventDefault();
            }
        });
    });
})(jQuery);
