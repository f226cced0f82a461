TRUNCATE elements, elements_link, types_link, element_properties_int, element_properties_string, element_properties_ref;

INSERT INTO elements VALUES
    (100, 'Person Ivanov', 4206), (101, 'Person Petrov', 4206),
    (200, 'Pass 1', 4207), (201, 'Pass 2', 4207),
    (300, 'Card 1', 4209), (301, 'Card 2', 4209),
    (400, 'Org A', 4241), (401, 'Org B', 4241),
    (410, 'Dept A1', 4242), (411, 'Dept A1a', 4242), (412, 'Dept B1', 4242),
    (500, 'Server', 8571), (501, 'Node 1', 8572), (502, 'Node hidden', 8928),
    (600, 'Colour', 4208), (601, 'Option red', 4210), (602, 'Option five', 4210),
    (910, 'Alpha', 900), (911, 'Beta', 901), (912, 'Gamma', 902);

INSERT INTO elements_link VALUES (400, 410), (410, 411), (401, 412), (500, 501), (500, 502), (600, 601), (600, 602);

INSERT INTO types_link VALUES (900, 901), (901, 902);

INSERT INTO element_properties_string VALUES
    (100, 4234, 'Ivanov'), (100, 4235, 'Ivan'), (100, 4236, 'Ivanovich'),
    (101, 4234, 'Petrov'), (101, 4235, 'Petr'), (101, 4236, 'Petrovich'),
    (200, 4214, '1234'), (201, 4214, '5678'),
    (300, 6364, 'FF'), (301, 6364, '1A2B'),
    (601, 701, 'red');

INSERT INTO element_properties_int VALUES (600, 4204, 700), (602, 701, 5);

INSERT INTO element_properties_ref VALUES (200, 4202, 100), (200, 4201, 300), (201, 4202, 101), (201, 4201, 301);
