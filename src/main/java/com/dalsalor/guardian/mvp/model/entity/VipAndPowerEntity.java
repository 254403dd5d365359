package com.dalsalor.guardian.mvp.model.entity;

/**
 * One VIP level with its privilege and the condition to reach it.
 */
public class VipAndPowerEntity {
    private String level;
    private String power;
    private String condition;

    /**
     * Values are set only here and no setter follows, so an instance does not change after
     * construction.
     */
    public VipAndPowerEntity(String level, String power, String condition) {
        this.level = level;
        this.power = power;
        this.condition = condition;
    }

    public String getLevel() {
        return level;
    }

    public String getPower() {
        return power;
    }

    public String getCondition() {
        return condition;
    }
}
