/*
 * Fetches chart data for one bond and coupon in the background. It first gets candles for the
 * requested day count, then any moving averages and a support/resistance entry chosen by a bit
 * mask. Each moving average is requested for as many points as candles were returned. Any
 * exception during these fetches makes the whole load return null, discarding partial results.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.utils.CandleStickInfo;
import com.mirevio.ratewatch.webservices.VectorSupportResistanceData;

public class CandleStickLoader extends RateWatchBaseLoader<CandleStickInfo>

{

	//----------------------------------------------------------------------------------------------//
	// ~Member Data~
	//----------------------------------------------------------------------------------------------//
	private int mBond = -1;
	private double mCoupon = 0.0D;
	private int mDays = -1;
	private int mDMASelections = 0;


	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public CandleStickLoader(Context context, int bond, double coupon, int days, int dma)
	{
		super(context);
		mBond = bond;
		mCoupon = coupon;
		mDays = days;
		mDMASelections = dma;
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public CandleStickInfo loadInBackground()
	{
		try
		{
			// A new result object is built on every load.
			CandleStickInfo returnValue = new CandleStickInfo();
			int supportResistanceDays;

			// selection bits: 1 = DMA10, 2 = DMA30, 4 = DMA100, 8 = DMA200, 0x10 / 0x20 = support / resistance
			returnValue.candleSticks = rwLive.GetCandleStickDays(mDays, mBond, mCoupon, getHeaders());
			// An unset bit leaves that series null. If the candle fetch returns null while any DMA
			// bit is set, size() throws and the catch returns null for the whole load.
			if ( (mDMASelections & 1) != 0)
				returnValue.dma10 = rwLive.GetMovingAverage(10, mBond, mCoupon, returnValue.candleSticks.size());
			else
				returnValue.dma10 = null;

			if ( (mDMASelections & 2) != 0)
				returnValue.dma30 = rwLive.GetMovingAverage(30, mBond, mCoupon, returnValue.candleSticks.size());
			else
				returnValue.dma30 = null;

			if ( (mDMASelections & 4) != 0)
				returnValue.dma100 = rwLive.GetMovingAverage(100, mBond, mCoupon, returnValue.candleSticks.size());
			else
				returnValue.dma100 = null;

			if ( (mDMASelections & 8) != 0)
				returnValue.dma200 = rwLive.GetMovingAverage(200, mBond, mCoupon, returnValue.candleSticks.size());
			else
				returnValue.dma200 = null;

			//--------------------------------------------------------------------------------------------//
			//support / resistance range depends on the chart's day count
			if ( (mDMASelections & 0x10) != 0 || (mDMASelections & 0x20) != 0)
			{
				// Maps the chart length to a lookback: 126 gives 90, 42 gives 30 and 14 gives 10.
				// Any other count, for example 30, falls back to 720.
				if (mDays == 126)
					supportResistanceDays = 90;
				else if (mDays == 42)
					supportResistanceDays = 30;
				else if (mDays == 14)
					supportResistanceDays = 10;
				else
					supportResistanceDays = 720;

				VectorSupportResistanceData vsrd = rwLive.GetSupportResistance(supportResistanceDays, mBond, mCoupon);
				// Only the first entry is kept. A null or empty response leaves supportResistance
				// unassigned.
				if (vsrd != null && vsrd.size() > 0)
					returnValue.supportResistance = vsrd.get(0);
			}
			else
				returnValue.supportResistance = null;

			// Unlike the other loaders shown, this result is returned without being stored in
			// mData.
			return returnValue;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
