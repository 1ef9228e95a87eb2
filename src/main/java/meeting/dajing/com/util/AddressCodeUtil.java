/*
 * Turns the address picker's per-row selections into flat lists, display names and comma-separated
 * code strings. flatten walks rows in ascending key order and keeps selected beans only. codes
 * sorts each selected bean by level into village, town, area or scenic sets. Given a region tree,
 * it first tries expand, which replaces a matched town or area with every level-1 node below it.
 * Linked sets keep first-seen order and drop duplicates, so a code shared by several selections
 * appears once.
 */
package meeting.dajing.com.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MessageFirstAddressBean;

/**
 * 地址选择页面共用：把 MessageAddressSelectedEvent 中按行分组的已选地址展开成列表，
 * 并按级别换算成提交用的编码（逗号分隔，去重）。
 * 级别："1" 村（其 PCode 为所在镇），"2" 整镇（PCode 为所在区），"3" 整区，"4" 景区。
 */
public class AddressCodeUtil {

    /**
     * 按行号顺序展开，只保留 status 为 true 的地址。
     */
    public static ArrayList<MessageAddressSelectedBean> flatten(Map<Integer, List<MessageAddressSelectedBean>> map) {
        ArrayList<MessageAddressSelectedBean> list = new ArrayList<>();
        if (map == null) {
            return list;
        }
        // Copying into a TreeMap orders rows by key whatever the map type, so keys 2, 0, 1 are
        // read as rows 0, 1, 2.
        for (List<MessageAddressSelectedBean> row : new TreeMap<>(map).values()) {
            if (row != null) {
                list.addAll(selected(row));
            }
        }
        return list;
    }

    public static ArrayList<MessageAddressSelectedBean> selected(List<MessageAddressSelectedBean> list) {
        ArrayList<MessageAddressSelectedBean> result = new ArrayList<>();
        if (list != null) {
            for (MessageAddressSelectedBean bean : list) {
                if (bean.isStatus()) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * 返回 {村编码, 镇编码, 区编码, 景区编码}。
     */
    public static String[] codes(List<MessageAddressSelectedBean> list) {
        return codes(list, null);
    }

    /**
     * 同上；有区域树时，像 MessageDetailActivity 的 computerAddressID 一样，把所选的镇、区展开为其下各村
     * （"1" 级，按人员选择时为人员），镇、区编码取这些村的上级和上上级。
     */
    public static String[] codes(List<MessageAddressSelectedBean> list, MessageAddressBean tree) {
        Set<String> village = new LinkedHashSet<>();
        Set<String> town = new LinkedHashSet<>();
        Set<String> area = new LinkedHashSet<>();
        Set<String> scenic = new LinkedHashSet<>();
        for (MessageAddressSelectedBean bean : selected(list)) {
            String level = bean.getLevel();
            // When the tree has a matching node, expand handles the bean fully and the level
            // switch is skipped. Scenic beans never use the tree, and unmatched beans fall through
            // to their own codes.
            if (tree != null && !"4".equals(level)
                    && expand(tree.getArea(), new ArrayList<MessageFirstAddressBean>(), bean, false, village, town, area)) {
                continue;
            }
            if ("1".equals(level)) {
                village.add(bean.getAddCode());
                // The parent code is added only when it is present, so a village without PCode
                // adds no town.
                addNotEmpty(town, bean.getPCode());
            } else if ("2".equals(level)) {
                town.add(bean.getAddCode());
                addNotEmpty(area, bean.getPCode());
            } else if ("3".equals(level)) {
                area.add(bean.getAddCode());
            } else if ("4".equals(level)) {
                scenic.add(bean.getAddCode());
            }
        }
        // An empty set joins to an empty string, so all four entries are always present.
        return new String[]{TextUtils.join(",", village), TextUtils.join(",", town),
                TextUtils.join(",", area), TextUtils.join(",", scenic)};
    }

    /**
     * 已选地址名称，用全角逗号连接。
     */
    public static String names(List<MessageAddressSelectedBean> list) {
        List<String> names = new ArrayList<>();
        for (MessageAddressSelectedBean bean : selected(list)) {
            names.add(bean.getName());
        }
        return TextUtils.join("，", names);
    }

    /**
     * 在 nodes（上级为 parents）里找到 bean 对应的节点（inside 为 true 时已在其下），收集其下的 "1" 级编码；找到时返回 true。
     */
    private static boolean expand(List<MessageFirstAddressBean> nodes, List<MessageFirstAddressBean> parents, MessageAddressSelectedBean bean,
                                  boolean inside, Set<String> village, Set<String> town, Set<String> area) {
        boolean found = false;
        for (MessageFirstAddressBean node : nodes) {
            // 旧版 MessageAddressFirstAdapter 的已选项没有编码，像 computerAddressID 一样按名称和级别找
            boolean match = inside || (bean.getAddCode().isEmpty() ? bean.getRealName().equals(node.getName())
                    : bean.getAddCode().equals(node.getCode())) && bean.getLevel().equals(node.getLevel());
            // match groups as inside || (code or name match && level match), so every node below a
            // matched node also counts as matched. A matched level-1 node takes its town from the
            // nearest parent on the path, or its own pcode at top level, and its area from the
            // parent two up. For the path area A > town T > village V, this adds V, T and A.
            if (match && "1".equals(node.getLevel())) {
                village.add(node.getCode());
                addNotEmpty(town, parents.isEmpty() ? node.getPcode() : parents.get(parents.size() - 1).getCode());
                if (parents.size() > 1) {
                    area.add(parents.get(parents.size() - 2).getCode());
                }
            } else if (node.getList() != null) {
                // parents is one stack shared by the recursion, pushed before descending and
                // popped after, so it always holds the path from the root to the current list.
                parents.add(node);
                found |= expand(node.getList(), parents, bean, match, village, town, area);
                parents.remove(parents.size() - 1);
            }
            // A matched node with no list and no level 1 still sets found, so that bean adds no
            // codes at all.
            found |= match;
        }
        return found;
    }

    private static void addNotEmpty(Set<String> set, String code) {
        if (code != null && code.length() > 0) {
            set.add(code);
        }
    }
}
