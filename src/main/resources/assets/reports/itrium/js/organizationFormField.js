/**
 * Organization fields: a selectize of the organizations and one of departments. The departments
 * are those below the chosen organizations, or all of them when data-notLinked is true. The field's
 * value is "ORGIDS/DEPTIDS", the ids of each part joined by commas.
 */
(function ($) {
    var urls = window.itrium.config.urls;

    function selectize(input) {
        return input.selectize({
            valueField: 'id',
            labelField: 'name',
            searchField: ['name'],
            maxItems: input.attr('data-multipleChoice') === 'true' ? null : 1
        })[0].selectize;
    }

    $('.itrium-organization-field').each(function () {
        var field = $(this);
        var value = field.find('.itrium-organization-value');
        var departmentsInput = field.find('.itrium-organization-departments-input');
        var notLinked = departmentsInput.attr('data-notLinked') === 'true';
        var organizations = selectize(field.find('.itrium-organization-organizations-input'));
        var departments = selectize(departmentsInput);

        function update() {
            value.val(organizations.getValue() + '/' + departments.getValue());
        }

        $.getJSON(urls.ALL_ORGANIZATIONS, function (options) {
            organizations.addOption(options);
        });

        if (notLinked) {
            $.getJSON(urls.ALL_DEPARTMENTS, function (options) {
                departments.addOption(options);
            });
        } else {
            organizations.on('change', function () {
                departments.clearOptions();
                $.each(organizations.items, function (i, id) {
                    $.getJSON(urls.DEPARTMENTS_OF_ORGANIZATION(id), function (options) {
                        departments.addOption(options);
                        departments.refreshOptions(false);
                    });
                });
            });
        }

        organizations.on('change', update);
        departments.on('change', update);
    });
})(jQuery);
