package com.calvator.misc.ridepublisher.utility;

import java.util.ArrayList;
import java.util.List;

public class CSVUtility {

    // Splits one row on commas; a field in double quotes may hold commas, and a doubled quote
    // inside it stands for one quote. Empty fields stay as "".
    public static List<String> parseLine(final String line) {
        final List<String> fields = new ArrayList<>();
        final StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            final char c = line.charAt(i);
            if (quoted && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                field.append('"');
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                fields.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        fields.add(field.toString());
        return fields;
    }
}
