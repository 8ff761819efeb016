/*
 * Stand-in for the Kernal SDK's KernalLSCXMLInformation: the recognition templates and, per
 * template type, the fields to read (position and size as fractions of the preview). It holds
 * what the engine loaded, which here is nothing.
 */
package com.kernal.smartvisionocr.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KernalLSCXMLInformation {

    public List<Template> template = new ArrayList<>();
    public Map<String, List<Field>> fieldType = new HashMap<>();

    public static class Template {
        public String templateType;
    }

    public static class Field {
        public String name;
        public String type;
        public String ocrId;
        public float leftPointX;
        public float leftPointY;
        public float width;
        public float height;
    }
}
