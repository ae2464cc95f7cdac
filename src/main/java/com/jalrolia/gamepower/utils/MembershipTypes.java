/*
 * Tests membership type codes against fixed sets: {2, 6} for the PSN checks, {2, 3, 6} for the
 * premium checks and {2, 4, 6} for the gold-or-PSN checks. Each set has one version for a single
 * int and one for a list of types.
 */
package com.jalrolia.gamepower.utils;

import java.util.List;

public class MembershipTypes {

    //会员身份含type 2、6或3
    public static boolean containsPremiumType(List<Integer> types) {
        // contains autoboxes each literal, so it matches Integer elements equal to 2, 6 or 3. Any
        // one match is enough.
        return types.contains(2) || types.contains(6) || types.contains(3);
    }

    //会员身份含PSN会员type
    public static boolean containsPsnType(List<Integer> types) {
        return types.contains(2) || types.contains(6);
    }

    //会员身份含PSN会员、金会员type
    public static boolean containsGoldOrPsnType(List<Integer> types) {
        return types.contains(2) || types.contains(4) || types.contains(6);
    }

    //会员type为2、6或3
    public static boolean isPremiumType(int type) {
        return type == 2 || type == 6 || type == 3;
    }

    //会员type为PSN会员
    public static boolean isPsnType(int type) {
        return type == 2 || type == 6;
    }

    //会员type为金会员或PSN会员
    public static boolean isGoldOrPsnType(int type) {
        return type == 2 || type == 4 || type == 6;
    }
}
