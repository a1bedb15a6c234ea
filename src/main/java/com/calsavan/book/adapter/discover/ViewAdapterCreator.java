/*
 * Turns a list of shelves into vlayout delegate adapters, one for each shelf whose layout code
 * resolves to a type that has a component adapter. Each adapter is cached under a key built from
 * the shelf's layout code and id. A later call with the same shelf refreshes the cached adapter
 * through setData instead of building a new one. The cache lives as long as this creator, so
 * reusing one creator across data refreshes keeps the adapters stable. Unknown layout codes fall
 * back to Layout_59, and any type without a switch case is dropped from the result.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.calsavan.book.adapter.FourRecommendationAdapter;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.listener.OnShelfViewClickListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ViewAdapterCreator {
    /**
     * Cache of built adapters keyed by layoutId concatenated with shelf id; entries are never
     * removed, so adapters for shelves that disappear stay here.
     */
    private final Map<String, DelegateAdapter.Adapter> adapterMap = new HashMap<>();
    private final Map<String, DelegateAdapter.Adapter> adapterHeaderMap = new HashMap<>();
    private final Map<String, DelegateAdapter.Adapter> adapterFooterMap = new HashMap<>();

    OnShelfViewClickListener shelfViewClickListener;

    Context context;

    public boolean visibleRecommend = true;

    public ViewAdapterCreator(Context context, OnShelfViewClickListener shelfViewClickListener) {
        this.context = context;
        this.shelfViewClickListener = shelfViewClickListener;
    }

    public List<DelegateAdapter.Adapter> createAdapters(List<BaseShelf> data) {
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // A null list yields an empty list, never null, so callers can hand the result straight to
        // the DelegateAdapter.
        if (data == null)
            return adapters;
        for (int i = 0; i < data.size(); i++) {
            BaseShelf shelf = data.get(i);
            EnumShelfLayoutType type = EnumShelfLayoutType.getEnum(shelf.layoutId);
            if (type == null) {
                // Any unrecognised layout code is rendered by the FaceBookComponentAdapter branch
                // below.
                type = EnumShelfLayoutType.Layout_59;
            }
            DelegateAdapter.Adapter a = null;
            // layoutId is an int passed to getEnum, so this is string concatenation, e.g. layoutId
            // 86 and id "12" give "8612". Because the key starts with the layout code, one key
            // always maps to the same type, which keeps the casts below valid.
            String key = shelf.layoutId + shelf.id;
            // Only three types build adapters; the other enum constants leave a null and the shelf
            // is skipped.
            switch (type) {
                case Layout_55:
                    a = adapterMap.get(key);
                    if (a == null) {
                        a = new BannerComponentAdapter(context, shelf, shelfViewClickListener);
                        adapterMap.put(key, a);
                    } else {
                        ((BannerComponentAdapter) a).setData(shelf);
                    }
                    break;
                case Layout_59:
                    a = adapterMap.get(key);
                    if (a == null) {
                        a = new FaceBookComponentAdapter(context, shelf, shelfViewClickListener);
                        adapterMap.put(key, a);
                    } else {
                        ((FaceBookComponentAdapter) a).setData(shelf);
                    }
                    break;
                case Layout_79:
                    a = adapterMap.get(key);
                    if (a == null) {
                        a = new FourRecommendationAdapter(context, shelf, shelfViewClickListener);
                        adapterMap.put(key, a);
                    } else {
                        ((FourRecommendationAdapter) a).setData(shelf);
                    }
                    break;
            }
            if (a != null) {
                adapters.add(a);
            }
        }
        return adapters;
    }

    /**
     * Maps the numeric layout code from shelf data to a layout type. Some constants carry a value
     * unlike their name, e.g. Layout_55 holds 86 and Layout_79 holds 87, so lookups must go by
     * getValue, not the name.
     */
    public enum EnumShelfLayoutType {
        Layout_55(86, "轮播，每页一本大封面书"),
        Layout_58(58, "Best Scllcr on Facebook"),
        Layout_59(88, "Best Steamy-2.5x1"),
        Layout_60(60, "排名"),
        Layout_61(61, "tags"),
        Layout_79(87, "Hot werewolf 3x1"),
        Layout_84(84, "banner"),
        Layout_57(57, "金刚位"),
        Layout_62(62, "Hot Werewolf-2x1"),
        Layout_63(63, "Hot Romance-3x1");


        private final int value;
        private final String des;

        EnumShelfLayoutType(int type, String des) {
            this.value = type;
            this.des = des;
        }

        /**
         * Linear scan over all constants; returns the first with an equal value, or null when none
         * matches.
         */
        public static EnumShelfLayoutType getEnum(int type) {
            for (EnumShelfLayoutType e : EnumShelfLayoutType.values()) {
                if (type == e.getValue()) {
                    return e;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }

        public String getDes() {
            return des;
        }
    }

}
