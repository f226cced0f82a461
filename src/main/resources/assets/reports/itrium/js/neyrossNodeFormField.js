/**
 * Video-system node fields: a selectize of the nodes, one or several as the field's flag says. The
 * chosen ids, joined by commas, stay in the input named by the field's key.
 */
(function ($) {
    var urls = window.itrium.config.urls;

    $('.itrium-neyrossNode-field').each(function () {
        var field = $(this);
        var multiple = field.find('.itrium-neyrossNode-multipleChoice').val() === 'true';
        var select = field.find('.itrium-neyrossNode-input').selectize({
            valueField: 'id',
            labelField: 'name',
            searchField: ['name'],
            maxItems: multiple ? null : 1
        })[0].selectize;

        $.getJSON(urls.NEYROSS_NODES, function (nodes) {
            select.addOption(nodes);
        });
    });
})(jQuery);
