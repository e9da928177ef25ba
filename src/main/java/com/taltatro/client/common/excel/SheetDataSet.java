/*
 * Holds one sheet's name and a growable list of rows, each row an array of cell texts.
 */
package com.taltatro.client.common.excel;

import java.util.ArrayList;
import java.util.List;

/**  
 * 一个sheet的数据：sheet名称与各行的单元格文本
 */
public class SheetDataSet {
  private String sheet;
  private List<String[]> dataSet = new ArrayList<String[]>();

  public String getSheet() {
    return sheet;
  }

  public void setSheet(String sheet) {
    this.sheet = sheet;
  }

  /**
   * Returns the live list, so callers add rows to it directly.
   */
  public List<String[]> getDataSet() {
    return dataSet;
  }
}
