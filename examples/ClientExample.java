/*
 * Sets the caller identity in the client context, prints the framework service from the session,
 * checks the values 2 and 5 against the platform attribute level and records each result as a row
 * under a header row in one sheet. The sheet is written to example.xlsx in the folder given as the
 * first argument, then read back, and the rows of the first sheet returned are printed.
 */
import com.taltatro.client.ClientSession;
import com.taltatro.client.common.datatype.VTInteger;
import com.taltatro.client.common.excel.ExcelDocumentUtils;
import com.taltatro.client.common.excel.SheetDataSet;
import com.taltatro.corba.common.data.VCIInvocationInfo;
import com.taltatro.mw.ClientContextVariable;

import java.util.Arrays;

/**
 * 客户端示例：设置登录用户，从 ClientSession 取得框架服务，按平台属性 level 校验取值，
 * 再把结果写入工作簿并读回。参数：工作簿所在文件夹（默认当前文件夹）。
 */
public class ClientExample {
    public static void main(String[] args) throws Exception {
        VCIInvocationInfo user = new VCIInvocationInfo();
        user.userID = "zhangsan";
        ClientContextVariable.setInvocationInfo(user);

        System.out.println("框架服务: " + ClientSession.getFrameworkService());

        SheetDataSet sheet = new SheetDataSet();
        sheet.setSheet("校验结果");
        sheet.getDataSet().add(new String[] {"属性", "取值", "在范围内"});
        for (int value : new int[] {2, 5}) {
            boolean inRange = new VTInteger(value).checkRageValueByAbName("level");
            System.out.println("level=" + value + " 在范围内: " + inRange);
            sheet.getDataSet().add(new String[] {"level", String.valueOf(value), String.valueOf(inRange)});
        }

        String folder = args.length > 0 ? args[0] : ".";
        ExcelDocumentUtils.writeExcelDocument(folder, "example.xlsx", sheet);
        // get(0) takes the first sheet read back; the workbook written above holds only one.
        for (String[] row : ExcelDocumentUtils.readExcelDocument(folder, "example.xlsx").get(0).getDataSet()) {
            System.out.println("读回: " + Arrays.toString(row));
        }
        // Exiting explicitly ends the JVM even if client threads are still running.
        System.exit(0);
    }
}
