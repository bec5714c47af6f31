package com.evvetra.dianjian.http.jj;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class JJServiceContent {
    /**
     * The id is a boxed Long, so it stays null until set.
     */
    private Long id;
    private String upkeepContent;
    // A draft's contentJson is written from ServiceLibM, which names the library number upkeepSn.
    @SerializedName(value = "upkeepLibSn", alternate = "upkeepSn")
    private String upkeepLibSn;
    private String upkeepName;
}
