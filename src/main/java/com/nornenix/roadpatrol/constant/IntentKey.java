/*
 * String keys for Intent extras passed between screens. Interface fields are implicitly public
 * static final, so any class can use them as IntentKey.KEY_... constants. The sender and the
 * receiver must use the same key, because lookups match the exact string.
 */
package com.nornenix.roadpatrol.constant;

/**
 * intent传值key
 */
public interface IntentKey {

    /**
     * 页面传值 key
     */
    String KEY_NOT_EDIT = "not_edit";
    String KEY_EXTRA_DATA = "extra_data";
    String KEY_PART_LIST = "part_list";
    String KEY_PIC_LIST = "pic_list";
    String KEY_EDIT_ENABLE = "edit_enable";
    String KEY_PRODUCT_INFO = "product_Info";
    String KEY_REPORT_INFO = "report_Info";
    String KEY_CHECK_TYPE = "check_type";
    String KEY_CHECK_WAY = "check_way";
    String KEY_CONCLUSION_DATA = "conclusion_data";
    String KEY_IS_ABARBEITUNG = "is_abarbeitung";
    String KEY_FAILURE_MODE = "failure_mode";
    String KEY_IS_INTERNATION = "is_internation";
    String KEY_IS_BRANCH = "is_branch";
    String KEY_POSITION = "position";
    /**
     * The latitude, longitude and address of a selected location travel under three separate keys,
     * and each must be read with the getter for the type that was put.
     */
    String KEY_SELECTED_LOCATION_LATITUDE = "location_latitude";
    String KEY_SELECTED_LOCATION_LONGITUDE = "location_longitude";
    String KEY_SELECTED_LOCATION_ADDRESS = "location_address";
    String KEY_PROCESS_STEP = "process_step";
    String KEY_IS_CHANGE_TABLE = "is_change_table";
    String KEY_PART_NAME = "part_name";
    String KEY_PART_TYPE = "part_type";
    String KEY_CAR_ASSEMBLY_UNIT_TYPE = "car_assembly_unit_type";
    String KEY_TASK_DATA = "task_data";
    String KEY_RESULT = "result";
    String KEY_REMOVE_DATA = "remove_data";
    String KEY_TITLE = "title";
    String KEY_URL = "url";
    String KEY_TYPE = "type";
    String KEY_IS_SAVE = "is_save";
    /**
     * Unlike most keys this value is camelCase ("isRecord"), so it must be matched exactly as
     * written.
     */
    String KEY_IS_RECORD = "isRecord";
    String KEY_DATA = "data";
    String IS_CREATE = "is_create";

}
