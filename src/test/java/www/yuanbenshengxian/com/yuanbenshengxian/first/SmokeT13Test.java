package www.yuanbenshengxian.com.yuanbenshengxian.first;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SmokeT13Test {
    @Before
    public void setUp() {
        TestServer.reset();
    }

    private void open(String cls, String... extras) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName("www.yuanbenshengxian.com.yuanbenshengxian.first." + cls));
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        try {
            Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName("www.yuanbenshengxian.com.yuanbenshengxian.first." + cls), i).setup().get();
            CustomersTestSupport.layout(a);
            System.out.println("SMOKE OK " + cls);
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + cls + " " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void all() throws Exception {
        open("clientmanager.ClientListActivity");
        open("clientmanager.ClientDetailNewAc", "guid", "g1");
        open("clientmanager.AddClientNewAc", "which", "ADD_CLIENT");
        open("clientmanager.AddClientNewAc", "which", "MODIFY_CLIENT", "guid", "g1");
        open("clientmanager.PositionMarkActivity");
        open("gongyingshang.SupplierListActivity");
        open("gongyingshang.AddSupplierActivity", "modifyType", "add");
        open("gongyingshang.jingyingpinzhongActivity", "lsname", "", "lsguid", "");
        open("gongyingshang.PdfSearchActivity");
        open("gongyingshang.PdfLookActivity", "pdf_url", "http://x/a.pdf");
        open("gongyingshang.AddGonghuoshangActivity");
        open("gongyingshang.PifashichangActivity");
        open("gongyingshang.GongyingshangGuanliActivity");
        open("market.MarketPromotionAc");
        open("market.SetteingAc");
        open("xiaoshouqingkuang.SellSituationActivity");
        open("xiaoshouqingkuang.SellDetailActivity", "flag", "1", "date", "2024-05", "buyerGuid", "b1", "name", "n", "saleAmount", "1");
        open("xiaoshouqingkuang.SellTongjiActivity");
        open("xiaoshouzhushou.SalesHelperActivity");
        open("xiaoshouzhushou.CustomerServiceActivity", "TYPE", "enabled");
        open("xiaoshouzhushou.SalesHelpOrderListActivity", "TYPE", "1");
        open("zhangkuan.ReceiveActivity");
        open("zhangkuan.ReceiveSearchActivity");
        open("zhangkuan.ReceiveDetailActivity", "guid", "b1", "date", "2024-05", "name", "n");
        open("zhangkuan.SettingPeriodActivity", "guid", "b1");
        open("zhangkuan.OverdueActivity");
        open("zhangkuan.OverdueDetailActivity", "guid", "b1", "name", "n");
        open("kehufenxi.CustomerAnalysisAc");
        open("kehufenxi.KhlxSingleAc");
        open("kehufenxi.KhlxDetailAc");
        open("kehufenxi.PhfxDetailAc");
        open("kehufenxi.PhfxDetailMoreAc");
    }
}
