-- The tables of the access-control system's database that the plug-in reads.
CREATE TABLE IF NOT EXISTS elements (
    element_id bigint PRIMARY KEY,
    element_name text,
    type_id bigint
);

CREATE TABLE IF NOT EXISTS elements_link (
    parent_id bigint,
    child_id bigint
);

CREATE TABLE IF NOT EXISTS types_link (
    parent_id bigint,
    child_id bigint
);

CREATE TABLE IF NOT EXISTS element_properties_int (
    element_id bigint,
    property_id bigint,
    value integer
);

CREATE TABLE IF NOT EXISTS element_properties_string (
    element_id bigint,
    property_id bigint,
    value text
);

CREATE TABLE IF NOT EXISTS element_properties_ref (
    element_id bigint,
    property_id bigint,
    value bigint
);
