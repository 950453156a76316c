package com.cloudrail.si.types;

// A type for ScriptRunTest's create: two constructors that take one argument each
public class Label {
    public final String text;

    public Label(Long number) {
        text = "#" + number;
    }

    public Label(String text) {
        this.text = text;
    }
}
