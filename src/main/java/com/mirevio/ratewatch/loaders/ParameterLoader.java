package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.utils.Parameter;
import com.mirevio.ratewatch.webservices.ActiveType;
import com.mirevio.ratewatch.webservices.ActiveTypeCoupon;
import com.mirevio.ratewatch.webservices.VectorActiveType;
import com.mirevio.ratewatch.webservices.VectorActiveTypeCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the chart parameters: the active bonds and the coupons of each, needing no parameters.
 */
public class ParameterLoader extends RateWatchBaseLoader<Parameter>

{

	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public ParameterLoader(Context context)
	{
		super(context);
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public Parameter loadInBackground()
	{
		try
		{
			// Caches the result in mData; any exception, including a null list from the service,
			// yields null and leaves the cache unchanged.
			Parameter parameter = new Parameter();
			VectorActiveType activeTypes = rwLive.GetActiveType(getHeaders());
			for (ActiveType activeType : activeTypes)
			{
				// One coupon call per bond, so n bonds cost n + 1 blocking service calls on the
				// loader thread.
				VectorActiveTypeCoupon activeTypeCoupons = rwLive.GetActiveTypeCoupon(activeType.bondType, getHeaders());
				List<Double> coupons = new ArrayList<>();
				for (ActiveTypeCoupon activeTypeCoupon : activeTypeCoupons)
					coupons.add(activeTypeCoupon.coupon);

				// A bond with no coupon is left out, because choosing a bond selects its first
				// coupon.
				if (coupons.isEmpty())
					continue;

				parameter.bonds.add(activeType.bondName);
				// Bonds are keyed by name, so a repeated name appears twice in the list while its
				// map entries hold the later bond.
				parameter.bondTypes.put(activeType.bondName, activeType.bondType);
				parameter.bondCoupons.put(activeType.bondName, coupons);
			}
			mData = parameter;
			return parameter;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
