/*
 * Sorts a list in place by the string value of a no-argument method, named by the caller and
 * called on each element by reflection. Strings are compared with a Collator for Locale.CHINA, in
 * ascending order unless sortOrder is "desc". Any exception while finding or calling the method is
 * logged, and that pair is treated as equal.
 */
package com.ixmero.wskbase.list;

import com.ixmero.wskbase.MyLog;

import java.lang.reflect.Method;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SortList<E> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <E> void Sort(List<E> list, final String methodName, final String sortOrder) {
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                int reInt = 0;
                // Null elements are ordered before non-null ones in both sort orders.
                if (o1 == null && o2 == null) {
                    reInt = 0;
                    return reInt;
                } else if (o1 == null) {
                    reInt = -1;
                    return reInt;
                } else if (o2 == null) {
                    reInt = 1;
                    return reInt;
                }

                try {
                    Method method1 = o1.getClass().getMethod(methodName);
                    Method method2 = o2.getClass().getMethod(methodName);
                    // The comparison is on text, so numeric values order as strings, e.g. "10"
                    // comes before "9"; a method returning null throws here, and the catch then
                    // treats the pair as equal.
                    String str1 = method1.invoke(o1).toString();
                    String str2 = method2.invoke(o2).toString();
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    // For "desc" the arguments are swapped, so "b" comes before "a".
                    if (sortOrder != null && "desc".equals(sortOrder)) {
                        //倒序
                        if (collator.compare(str2, str1) < 0) {
                            reInt = -1;
                        } else if (collator.compare(str2, str1) > 0) {
                            reInt = 1;
                        }
                    } else {
                        //正序
                        if (collator.compare(str1, str2) < 0) {
                            reInt = -1;
                        } else if (collator.compare(str1, str2) > 0) {
                            reInt = 1;
                        }
                    }
                } catch (Exception e) {
                    // On failure reInt stays 0, so the pair counts as equal and sorting continues.
                    MyLog.err("sortlist", e.toString());
                }
                return reInt;
                //返回-1代表在门前,相反
            }
        });
    }

}
