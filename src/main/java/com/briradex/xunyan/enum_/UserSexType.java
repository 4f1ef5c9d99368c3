/*
 * Sex values with int codes: GIRL 1, BOY 2, DEFAULT 0.
 */
package com.briradex.xunyan.enum_;

public enum UserSexType {
    GIRL(1), BOY(2), DEFAULT(0);

    private int sex;

    UserSexType(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }
}
