package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The VIP table GameDetailPresenter builds from a VipResult for the view.
 */
public class VipParserData {
    private List<String> levels;
    private List<VipAndPowerEntity> powers;
    private List<Integer> money;
    private List<String> numbers;
    private List<VipResult.DataBeanX.Result.Platform> platforms;

    /**
     * The lists are kept as passed, not copied, so later changes by the builder show through the
     * getters.
     */
    public VipParserData(List<String> levels, List<VipAndPowerEntity> powers, List<Integer> money, List<String> numbers, List<VipResult.DataBeanX.Result.Platform> platforms) {
        this.levels = levels;
        this.powers = powers;
        this.money = money;
        this.numbers = numbers;
        this.platforms = platforms;
    }

    public List<String> getLevels() {
        return levels;
    }

    public List<VipAndPowerEntity> getPowers() {
        return powers;
    }

    public List<Integer> getMoney() {
        return money;
    }

    /** Per platform: its name (first page only), then one price per level. */
    public List<String> getNumbers() {
        // For example, on the first page one platform with three levels gives four entries: its
        // name, then three prices.
        return numbers;
    }

    public List<VipResult.DataBeanX.Result.Platform> getPlatforms() {
        return platforms;
    }
}
