package com.mirevio.ratewatch.utils;

import com.mirevio.ratewatch.webservices.SupportResistanceData;
import com.mirevio.ratewatch.webservices.VectorCandleStickData;
import com.mirevio.ratewatch.webservices.VectorMovingAverageData;

/**
 * The data of one home chart: the candles and the moving averages and support/resistance level
 * that were asked for; those not asked for are null.
 */
public class CandleStickInfo {
    public VectorCandleStickData candleSticks;
    /**
     * Each average stays null unless it was asked for, so drawing code must check each field
     * before use.
     */
    public VectorMovingAverageData dma10;
    public VectorMovingAverageData dma30;
    public VectorMovingAverageData dma100;
    public VectorMovingAverageData dma200;
    public SupportResistanceData supportResistance;
}
