/*
 * Builds a random string of decimal digits.
 */
package com.jalrolia.gamepower.utils;

import java.util.Random;

public class RandomUtils {

    /**
     * 获取随机数字
     *
     * @return  随机数字
     */
    public static String randomNumberString() {
        StringBuilder number = new StringBuilder();
        Random random = new Random();
        // nextInt(26) gives 0 to 25, so the string is 5 to 30 digits long, and its first digit may
        // be 0.
        int length = random.nextInt(26) + 5;
        for (int i = 0; i < length; i++) {
            number.append(random.nextInt(10));
        }
        return number.toString();
    }
}
