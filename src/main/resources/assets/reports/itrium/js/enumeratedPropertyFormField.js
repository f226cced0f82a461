/**
 * Enumerated property fields: a selectize of the options of the property that data-propertyId
 * names, one or several as data-multipleChoice says. The chosen ids, joined by commas, stay in the
 * input named by the field's key.
 */
(function ($) {
    var urls = window.itrium.config.urls;

    $('.itrium-enumeratedProperty-field input').each(function () {
        var input = $(this);
        var select = input.selectize({
            valueField: 'id',
            labelField: 'value',
            searchField: ['value'],
            maxItems: input.attr('data-multipleChoice') === 'true' ? null : 1
        })[0].selectize;

        $.getJSON(urls.ENUMERATED_PROPERTY_OPTIONS(input.attr('data-propertyId')), function (options) {
            select.addOption(options);
        });
    });
})(jQuery);
