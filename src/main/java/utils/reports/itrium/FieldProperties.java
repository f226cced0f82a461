/*
 * Shared string keys for report form field properties, held as constants on one interface so other
 * classes can reference them by name.
 */
package utils.reports.itrium;

public interface FieldProperties {

    /**
     * Interface fields are implicitly public, static and final, so the explicit modifiers on each
     * constant here change nothing.
     */
    public static final String ORGANIZATION_NOT_LINKED = "ru.itrium.ultima.reports.form.field.notLinked";
    public static final String MULTIPLE_ORGANIZATIONS = "ru.itrium.ultima.reports.form.field.multipleOrganizations";
    public static final String MULTIPLE_DEPARTMENTS = "ru.itrium.ultima.reports.form.field.multipleDepartments";
    public static final String ENUMERATED_PROPERTY_ID = "ru.itrium.ultima.reports.form.field.enumeratedPropertyId";
    public static final String ELEMENT_TYPE = "ru.itrium.ultima.reports.form.field.elementType";
    public static final String USE_TYPE_HIERARCHY = "ru.itrium.ultima.reports.form.field.useTypeHierarchy";

}
