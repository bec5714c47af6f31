/*
 * Records the answer for one check item: its id, a checked marker, a normal or alarm flag and free
 * text input.
 */
package com.evvetra.dianjian.model.dj;

public class TaskContentItemChildM {
    private Integer itemId; // 检测项ID
    private Integer checked; // 已勾选的item
    private Integer normal; // 检测正常/报警(1是，2否)
    /**
     * Starts as an empty string so a new item's input is non-null; setInput(null) can still make
     * it null.
     */
    private String input = ""; // 输入的值

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getChecked() {
        return checked;
    }

    public void setChecked(Integer checked) {
        this.checked = checked;
    }

    public Integer getNormal() {
        return normal;
    }

    public void setNormal(Integer normal) {
        this.normal = normal;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }
}
