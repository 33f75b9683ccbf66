package com.zego.zegoexpress.constants;

/**
 * Only one scenario exists, and its code is 0.
 */
public enum ZegoScenario {
    /** General scenario without any gear settings*/
    SCENARIO_GENERAL(0);

    /**
     * The code sent for the scenario.
     */
    private int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
