// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker), which no registry serves: only the members this app calls.
package cn.qqtheme.framework.entity;

import java.util.List;

/** A first-level entry of a LinkagePicker: shown by getName(), with its second-level entries. */
public interface LinkageFirst<Snd> {
    Object getId();

    String getName();

    List<Snd> getSeconds();
}
