package com.nornenix.roadpatrol.constant;

/**
 * 资源文件路径
 */
public interface WebConstants {

    /**
     * 手工质检 录入信息
     */
    String ADD_HAND_CHECK_LIST = "file:///android_asset/web/index.html";
    /**
     * 质检项目内容
     */
    String IN_FACTORY_RECORD_LIST = "file:///android_asset/web/testingItems.html";
    /**
     * 车轮信息录入
     */
    String CAR_HUB_INFO = "file:///android_asset/web/element/LZoutMessageEdit.html";
    /**
     * 构架信息录入
     */
    String CAR_INSTALL_RECORD = "file:///android_asset/web/carbodyRecordEdit.html";
    /**
     * Points to the web folder itself, not to web/element.
     */
    String CAR_LABEL_RECORD = "file:///android_asset/web/carLabelRecordEdit.html";
    /**
     * 专检调用本地html接口
     */
    String SPECIAL_INSPECTION_SAMPLING =  "file:///android_asset/web/element/specialInspectionSampling.html";
    /**
     * 专检调用本地html接口
     */
    String SPECIAL_INSPECTION_ALL =  "file:///android_asset/web/element/specialInspectionAll.html";
    /**
     * 专检调用本地html接口
     */
    String SPECIAL_QZ_CHECK_RECORD =  "file:///android_asset/web/element/QZCheckRecord.html";
}
