/*
 * Exposes a workbook's cell styles keyed by name.
 */
package com.taltatro.client.common.excel;

import java.util.LinkedHashMap;

import org.apache.poi.ss.usermodel.CellStyle;

/**  
 * 描述：用来设置wb的字体，样式
 */
public interface WorkboolStyleSetting {
  /**
   * The LinkedHashMap keeps styles in the order they were added.
   */
  public LinkedHashMap<String,CellStyle> getStyleMap();
}
