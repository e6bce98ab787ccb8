/*
 * Relative endpoint paths, all under "casting/", to be added to a base URL; each inline comment
 * names the operation. The fields are implicit constants, and changing a string changes the
 * request path.
 */
package com.nornenix.roadpatrol.constant;

/**
 * 接口地址常量池
 */
public interface ServerConstants {

    String GET_PRODUCT_TYPE = "casting/findProductTypes";//获取产品类型
    String GET_PRODUCT_NAME = "casting/getProductName";//获取品名
    String GET_FIND_STEEL_TYPE = "casting/getfindSteelType";//获取钢种
    String WORK1_ADD_DATA = "casting/work1_addData";//确定明白制品信息
    String WORK2_ADD_DATA = "casting/work2_addData";//录入试验数据
    String WORK74_GET_CHECKER = "casting/work74_getChecker";//获取分析人员
    String WORK74_ADD_DATA = "casting/work74_addData";//录入分析数据
    String WORK73_ADD="casting/work73_addData";//添加熔炼控制分析工
    String WORK71_ADD="casting/work71_add";//添加试验信息
    String WORK72_ADD="casting/work72_add";//添加试验数据
    String WORK6_ADD="casting/work6_add";//添加质量信息
    /**
     * Same "casting/" prefix as the others; this entry has no description.
     */
    String MARK_ADD="casting/mark_add";
}
