package com.mirevio.ratewatch.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chart parameters offered by the service: the bond names in the service's order, the type
 * of each bond, and its coupons. Every name in bonds has an entry in both maps, and each coupon
 * list has at least one coupon.
 */
public class Parameter {
    /**
     * The list keeps the service's order for display; the maps only answer lookups by name.
     */
    public List<String> bonds = new ArrayList<>();
    public Map<String, Integer> bondTypes = new HashMap<>();
    public Map<String, List<Double>> bondCoupons = new HashMap<>();
}
