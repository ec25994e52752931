// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker), which no registry serves: only the members this app calls.
package cn.qqtheme.framework.entity;

import java.util.List;

/** A second-level entry of a LinkagePicker: shown by getName(), with its third-level entries. */
public interface LinkageSecond<Trd> {
    Object getId();

    String getName();

    List<Trd> getThirds();
}
