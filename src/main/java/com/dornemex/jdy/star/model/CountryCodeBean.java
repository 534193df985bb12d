/*
 * Serializable holder pairing a dialing prefix with a country name and its first character.
 */
package com.dornemex.jdy.star.model;

import java.io.Serializable;

/**
 * 各国手机号码开头编码
 */
public class CountryCodeBean implements Serializable {

    public String code;         //+86
    public String name;         //中国
    public String firstLetter;  //中
}
