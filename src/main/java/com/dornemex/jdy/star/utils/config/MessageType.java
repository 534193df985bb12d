/*
 * Maps message kinds to the string codes "1" to "5", which value() returns.
 */
package com.dornemex.jdy.star.utils.config;

public enum MessageType {
    TEXT("1"),
    IMAGE("2"),
    NEWS("3"),
    LIGHT_APP("4"),
    REDPACKET("5");

    private String _value;

    MessageType(String value) {
        _value = value;
    }

    public String value() {
        return _value;
    }
}
