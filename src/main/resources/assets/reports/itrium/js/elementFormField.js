/**
 * Element fields: a selectize of the elements of the type that data-elementType names, with its
 * direct subtypes when data-useTypeHierarchy is true, one or several as data-multipleChoice says.
 * The chosen ids, joined by commas, stay in the input named by the field's key.
 */
(function ($) {
    var urls = window.itrium.config.urls;

    $('.itrium-element-field input').each(function () {
        var input = $(this);
        var select = input.selectize({
            valueField: 'id',
            labelField: 'name',
            searchField: ['name'],
            maxItems: input.attr('data-multipleChoice') === 'true' ? null : 1
        })[0].selectize;

        $.getJSON(urls.ELEMENTS_BY_TYPE(input.attr('data-elementType'), input.attr('data-useTypeHierarchy')), function (elements) {
            select.addOption(elements);
        });
    });
})(jQuery);
