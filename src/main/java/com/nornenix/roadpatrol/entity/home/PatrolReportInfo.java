/*
 * Describes one row of a patrol report form. A row has a title, chosen content with its id, code
 * and extra id, a unit, required and editable flags, a row type, a parameter name, attached images
 * and selectable options. The TYPE_REPORT constants give the values 1 to 7 for reportType. Nothing
 * here checks reportType, and its default of 0 matches none of the constants until setReportType
 * runs.
 */
package com.nornenix.roadpatrol.entity.home;

import java.util.ArrayList;
import java.util.List;

public class PatrolReportInfo {

    // type = 1
    public static final int TYPE_REPORT_SELECT = 1;
    // type = 2
    public static final int TYPE_REPORT_INPUT = 2;
    // type = 3
    public static final int TYPE_REPORT_LOCATION = 3;
    // type = 4
    public static final int TYPE_REPORT_PIC = 4;
    // type = 5
    public static final int TYPE_REPORT_TITLE = 5;
    //type  = 6
    public static final int TYPE_REPORT_DETAIL_SHOW_PIC = 6;
    // type = 7
    public static final int TYPE_REPORT_SEARCH = 7;

    // 标题栏名称
    private String titleName;
    // 每一项选择 时需要的id与code
    private String contentId;
    private String contentCode;
    private String contentExtraId;
    // 必填
    private boolean isMust;
    // 内容
    private String content;
    // 单位
    private String unit;
    // 类型
    private int reportType;

    private String paramsName;


    /**
     * Starts as an empty list so that addAllImages and readers can append to it or iterate it
     * without a null check. setImageList can still replace it with null.
     */
    private List<UpLoadFileData> imageList = new ArrayList<>();

    private List<PatrolReportSelectData> selectData;


    /**
     * Rows default to editable, while isMust defaults to false.
     */
    private boolean isEditEnable = true;

    public String getContentExtraId() {
        return contentExtraId;
    }

    public void setContentExtraId(String contentExtraId) {
        this.contentExtraId = contentExtraId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getParamsName() {
        return paramsName;
    }

    public void setParamsName(String paramsName) {
        this.paramsName = paramsName;
    }

    /**
     * Ignores null or empty input. Otherwise it appends every element by reference, first
     * re-creating the list if setImageList left it null. For example, with imageList set to null
     * and a two-item argument, the result is a new list holding those two items.
     */
    public void addAllImages(List<UpLoadFileData> imageLists) {
        if (imageLists != null && imageLists.size() > 0) {
            if (imageList == null) {
                imageList = new ArrayList<>();
            }
            imageList.addAll(imageLists);
        }
    }

    public List<UpLoadFileData> getImageList() {
        return imageList;
    }

    public void setImageList(List<UpLoadFileData> imageList) {
        this.imageList = imageList;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public List<PatrolReportSelectData> getSelectData() {
        return selectData;
    }

    public void setSelectData(List<PatrolReportSelectData> selectData) {
        this.selectData = selectData;
    }


    public boolean isEditEnable() {
        return isEditEnable;
    }

    public void setEditEnable(boolean editEnable) {
        isEditEnable = editEnable;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }


}
