/*
 * Maps share scopes to the lowercase strings all, group and person through value().
 */
package com.dornemex.jdy.star.utils.config;

public enum ShareTarget {
    ALL("all"),
    GROUP("group"),
    PERSON("person");

    private String _value;

    ShareTarget(String value) {
        _value = value;
    }

    public String value() { return _value; }
}
