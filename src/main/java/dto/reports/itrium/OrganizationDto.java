/*
 * Immutable pair of an organizations string and a departments string, set once in the constructor
 * and read only through the getters.
 */
package dto.reports.itrium;

public class OrganizationDto {
    private final String organizations;
    private final String departments;

    public OrganizationDto(String organizations, String departments) {
        this.organizations = organizations;
        this.departments = departments;
    }

    public String getOrganizations() {
        return organizations;
    }

    public String getDepartments() {
        return departments;
    }
}
