/*
 * Value object for one native view: its path in the view tree, class name, title, bounds and
 * index, and whether it is unresponsive or inside a dynamic list. Only the title changes after
 * construction. toString prints every field, including the path, bounds and index, which have no
 * getters.
 */
package app.tracking;

import pro.userx.Bounds;

public class NativeViewInfo {

    private String viewTreePath;
    private String viewClassName;
    private String viewTitle;
    private boolean unresponsive;
    private boolean insideDynamicList;
    private Bounds bounds;
    private int viewIndex;

    public NativeViewInfo(String viewTreePath, String viewClassName, String viewTitle, boolean unresponsive, boolean insideDynamicList, Bounds viewBounds, int viewIndex) {
        this.viewTreePath = viewTreePath;
        this.viewClassName = viewClassName;
        this.viewTitle = viewTitle;
        this.unresponsive = unresponsive;
        this.insideDynamicList = insideDynamicList;
        this.bounds = viewBounds;
        this.viewIndex = viewIndex;
    }

    /**
     * Create NativeViewInfo object with default data
     */
    public static NativeViewInfo empty() {
        // Uses empty path, class name and title, unresponsive true, not in a dynamic list, a new
        // Bounds and index -1; the title can still be filled in later through setViewTitle.
        return new NativeViewInfo("", "", "", true, false, new Bounds(), -1);
    }

    public void setViewTitle(String v) {
        viewTitle = v;
    }


    public String getViewClassName() {
        return viewClassName;
    }

    public String getViewTitle(){
        return viewTitle;
    }

    public boolean isInsideDynamicList() {
        return insideDynamicList;
    }

    public boolean isUnresponsive() {
        return unresponsive;
    }

    @Override
    public String toString() {
        return "NativeViewInfo{" +
                "viewTreePath='" + viewTreePath + '\'' +
                ", viewClassName='" + viewClassName + '\'' +
                ", viewTitle='" + viewTitle + '\'' +
                ", unresponsive=" + unresponsive +
                ", insideDynamicList=" + insideDynamicList +
                ", bounds=" + bounds +
                ", viewIndex=" + viewIndex +
                '}';
    }
}
