/*
 * Robolectric tests of client management against TestServer. ClientListActivity shows two
 * ClientListFragment tabs in a ViewPager, a valid tab (status TRUE) and an invalid tab (status
 * FALSE), both loaded from buyer/list. ClientDetailNewAc loads buyer/detail. AddClientNewAc runs
 * as ADD_CLIENT or MODIFY_CLIENT: it loads five option lists, checks phone, alias and code against
 * the check endpoints, and saves through buyer/v2/add or buyer/v2/modify. Each test registers
 * replies before opening a screen, then asserts on recorded request parameters, toasts and fields.
 * Several tests drive lifecycle paths: recreation, detach and attach, and destroy while a request
 * is pending.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** 客户管理 (menu AP006): the valid/invalid client lists, a client's detail, adding and editing a client. */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {
    /**
     * Lenient JSON with unquoted keys and single quotes. It is also used to answer the invalid tab
     * in some tests, so both tabs can show these two clients. Rows 0 and 1 carry guids g1 and g2,
     * which the state and delete requests echo back.
     */
    private static final String TWO_CLIENTS = ok("[{buyerName:'张记饭店',buyerCode:'C001',legalPerson:'张三',userName:'zhang',guid:'g1'},"
            + "{buyerName:'李记面馆',buyerCode:'C002',legalPerson:'李四',userName:'li',guid:'g2'}]");

    /**
     * Runs before every test, so each test registers its own replies after the server is reset.
     */
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** The list of the tab (0 有效, 1 无效). */
    private static RecyclerView tabList(ClientListActivity a, int tab) {
        // Keeps only the ClientListFragment instances, in the FragmentManager's order, with index
        // 0 taken as the valid tab and index 1 as the invalid one. get fails if that tab's
        // fragment does not exist yet, and getView is null if its view has not been created.
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientListFragment) tabs.add(f);
        }
        return (RecyclerView) tabs.get(tab).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void validAndInvalidClientsAreListedAndSearched() {
        TestServer.reply("buyer/list", TWO_CLIENTS);
        ClientListActivity a = open(ClientListActivity.class);
        // The first load asks for valid clients, with an empty keyword.
        Map<String, String> first = sent("buyer/list");
        assertEquals("TRUE", first.get("status"));
        assertEquals("", first.get("con"));
        RecyclerView valid = tabList(a, 0);
        TestServer.await(() -> valid.getAdapter().getItemCount() == 2);
        View second = row(valid, 1);
        assertEquals("李记面馆", text(second, R.id.name));
        assertEquals("C002", text(second, R.id.client_no));
        // On the valid tab, btn3 is labelled 禁用 (disable).
        assertEquals("禁用", text(second, R.id.btn3));

        // The keyword goes out on the keyboard's search action, not while typing.
        RecordedRequest before = TestServer.request("buyer/list");
        EditText search = a.findViewById(R.id.search_et);
        search.setText("张记");
        // The latest recorded request is still the same object, so typing alone sent nothing.
        assertSame(before, TestServer.request("buyer/list"));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("张记", sentAfter("buyer/list", before).get("con"));

        // The invalid tab asks for status FALSE with the same keyword, and offers 启用/修改/删除.
        TestServer.reply("buyer/list", ok("[{buyerName:'王记小吃',buyerCode:'C009',legalPerson:'王五',userName:'wang',guid:'g9'}]"));
        before = TestServer.request("buyer/list");
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The keyword typed while tab 0 was shown is carried into the invalid tab's request.
        Map<String, String> invalidSent = sentAfter("buyer/list", before);
        assertEquals("FALSE", invalidSent.get("status"));
        assertEquals("张记", invalidSent.get("con"));
        RecyclerView invalid = tabList(a, 1);
        TestServer.await(() -> invalid.getAdapter().getItemCount() == 1);
        View row = row(invalid, 0);
        assertEquals("王记小吃", text(row, R.id.name));
        assertEquals("启用", text(row, R.id.btn1));
        assertEquals("修改", text(row, R.id.btn2));
        assertEquals("删除", text(row, R.id.btn3));
    }

    @Test
    public void pullingUpAfterTheListFailedToLoadKeepsTheScreen() {
        // buyer/list is not answered
        ClientListActivity a = open(ClientListActivity.class);
        // Waits until the unanswered request is out, then for loading to end, before acting on the
        // screen.
        TestServer.awaitRequest("buyer/list");
        awaitLoaded();
        layout(a);
        // The refresh layout is found under the RecyclerView's parent. Pulling up must neither
        // send a second request nor finish the activity.
        pullUp(((View) tabList(a, 0).getParent()).findViewById(R.id.refreshLayout));
        assertEquals(1, TestServer.requests("buyer/list").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void afterTheScreenIsRecreatedTheInvalidTabStillListsInvalidClients() {
        TestServer.reply("buyer/list", TWO_CLIENTS);
        // The controller is kept so that recreate can be called. c.get() then returns the new
        // instance, which is why a is read only after recreation.
        ActivityController<ClientListActivity> c = Robolectric.buildActivity(ClientListActivity.class).setup();
        TestServer.await(() -> tabList(c.get(), 0).getAdapter().getItemCount() == 2);
        c.recreate(); // a rotation: the FragmentManager makes the tabs anew
        ClientListActivity a = c.get();
        // Lets the restored fragments and any pending work run before the marker is taken.
        settle();
        RecordedRequest before = TestServer.request("buyer/list");
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("FALSE", sentAfter("buyer/list", before).get("status"));
        RecyclerView invalid = tabList(a, 1);
        TestServer.await(() -> invalid.getAdapter().getItemCount() == 2);
        assertEquals("启用", text(row(invalid, 0), R.id.btn1));
        assertEquals("删除", text(row(invalid, 0), R.id.btn3));
    }

    @Test
    public void afterTheScreenIsRecreatedAKeywordSearchReloadsTheShownTab() {
        TestServer.reply("buyer/list", TWO_CLIENTS);
        ActivityController<ClientListActivity> c = Robolectric.buildActivity(ClientListActivity.class).setup();
        TestServer.await(() -> tabList(c.get(), 0).getAdapter().getItemCount() == 2);
        c.recreate(); // a rotation: the pager shows the tabs the FragmentManager restored
        ClientListActivity a = c.get();
        settle();
        // A one-client reply, so a count of 1 shows that the search reloaded the valid tab and not
        // a stale list.
        TestServer.reply("buyer/list", ok("[{buyerName:'张记饭店',buyerCode:'C001',legalPerson:'张三',userName:'zhang',guid:'g1'}]"));
        RecordedRequest before = TestServer.request("buyer/list");
        EditText search = a.findViewById(R.id.search_et);
        search.setText("张记");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Map<String, String> searched = sentAfter("buyer/list", before);
        assertEquals("TRUE", searched.get("status"));
        assertEquals("张记", searched.get("con"));
        RecyclerView valid = tabList(a, 0);
        TestServer.await(() -> valid.getAdapter().getItemCount() == 1);
        assertEquals("张记饭店", text(row(valid, 0), R.id.name));
    }

    @Test
    public void aTabWhoseViewWasTakenDownIsShownAgain() {
        TestServer.reply("buyer/list", TWO_CLIENTS);
        ClientListActivity a = open(ClientListActivity.class);
        TestServer.await(() -> tabList(a, 0).getAdapter().getItemCount() == 2);
        // The first ClientListFragment found is the valid tab.
        Fragment tab = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClientListFragment).findFirst().get();
        // as a pager does with a page it keeps: the view goes, and the page is told it is hidden and shown before the view is back
        a.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        // The marker is taken after the hints, so only a request sent on attach or later satisfies
        // the check.
        RecordedRequest before = TestServer.request("buyer/list");
        a.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertEquals("TRUE", sentAfter("buyer/list", before).get("status"));
        RecyclerView valid = tab.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> valid.getAdapter().getItemCount() == 2);
        assertFalse(a.isFinishing());
    }

    @Test
    public void leavingWhileASearchLoadsKeepsTheAppRunning() throws InterruptedException {
        // This test has no assertion; it passes if destroying the screen with a search underway
        // raises nothing.
        TestServer.reply("buyer/list", TWO_CLIENTS);
        ActivityController<ClientListActivity> c = Robolectric.buildActivity(ClientListActivity.class).setup();
        TestServer.await(() -> tabList(c.get(), 0).getAdapter().getItemCount() == 2);
        RecordedRequest before = TestServer.request("buyer/list");
        EditText search = c.get().findViewById(R.id.search_et);
        search.setText("张记");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Holds the test until the search request after the marker has been sent, so destroy comes
        // while its answer is pending.
        onItsWay("buyer/list", before);
        c.destroy(); // the user leaves before the answer is shown
        settle();
    }

    @Test
    public void leavingRightAfterDisablingKeepsTheAppRunning() throws InterruptedException {
        TestServer.reply("buyer/list", TWO_CLIENTS);
        TestServer.reply("buyer/state", ok("null"));
        ActivityController<ClientListActivity> c = Robolectric.buildActivity(ClientListActivity.class).setup();
        RecyclerView valid = tabList(c.get(), 0);
        TestServer.await(() -> valid.getAdapter().getItemCount() == 2);
        row(valid, 1).findViewById(R.id.btn3).performClick();
        // null stands for no earlier buyer/state request, since this is the first one.
        onItsWay("buyer/state", null);
        c.destroy(); // the user leaves before the answer is shown
        settle();
    }

    @Test
    public void clientsAreDisabledEnabledAndDeletedFromTheLists() {
        TestServer.reply("buyer/list", TWO_CLIENTS);
        TestServer.reply("buyer/state", ok("null"));
        TestServer.reply("buyer/delete", ok("null"));
        ClientListActivity a = open(ClientListActivity.class);
        RecyclerView valid = tabList(a, 0);
        TestServer.await(() -> valid.getAdapter().getItemCount() == 2);

        // Row 1 of the valid tab is 李记面馆, so the disable request carries g2 and status FALSE.
        row(valid, 1).findViewById(R.id.btn3).performClick();
        Map<String, String> disabled = sent("buyer/state");
        assertEquals("g2", disabled.get("guid"));
        assertEquals("FALSE", disabled.get("status"));
        TestServer.await(() -> "禁用成功".equals(ShadowToast.getTextOfLatestToast()));

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView invalid = tabList(a, 1);
        TestServer.await(() -> invalid.getAdapter().getItemCount() == 2);
        // After the reset and the re-registered replies, the sent calls that follow refer to the
        // enable and delete requests, not to the earlier disable.
        TestServer.reset();
        TestServer.reply("buyer/list", TWO_CLIENTS);
        TestServer.reply("buyer/state", ok("null"));
        TestServer.reply("buyer/delete", ok("null"));
        // btn1 on the invalid tab is 启用 (enable). For row 0 it sends g1 with status TRUE.
        row(invalid, 0).findViewById(R.id.btn1).performClick();
        Map<String, String> enabled = sent("buyer/state");
        assertEquals("g1", enabled.get("guid"));
        assertEquals("TRUE", enabled.get("status"));
        TestServer.await(() -> "启用成功".equals(ShadowToast.getTextOfLatestToast()));

        // btn3 on the invalid tab deletes, here row 1, g2.
        row(invalid, 1).findViewById(R.id.btn3).performClick();
        assertEquals("g2", sent("buyer/delete").get("guid"));
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // 修改 on the invalid tab opens the edit screen for that client.
        row(invalid, 0).findViewById(R.id.btn2).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddClientNewAc.class.getName(), edit.getComponent().getClassName());
        assertEquals("MODIFY_CLIENT", edit.getStringExtra("which"));
        assertEquals("g1", edit.getStringExtra("guid"));
        // The edit screen is told the client came from the invalid tab through clientState 1.
        assertEquals(1, edit.getIntExtra("clientState", -1));
    }

    @Test
    public void aClientsDetailIsShownAndCanBeDisabledOrEdited() {
        // A worked mapping of codes to labels, asserted below. settleReMode 1 gives the title
        // 付款周期, payCycle 2 gives 月结, and billDay 30 gives 30天 under 延期天数. billDayTip 1 gives 开启,
        // isAllowReceive 2 gives 允许 不可填报实收数, creditVal 500 gives 500元, and isSchool false hides
        // the school row.
        TestServer.reply("buyer/detail", ok("{mobile:'13800000000',loginAlias:'zhangji',buyerName:'张记饭店',buyertypename:'餐饮',isSchool:false,"
                + "buyerPropertyname:'单店',address:'人民路1号',legalPerson:'张三',areaFullName:'江苏 南京 玄武',isCommunity:false,settleReMode:'1',"
                + "payCycle:'2',billDay:'30',billDayTip:'1',isAllowReceive:'2',saleRoleUserName:'王五',creditType:'AMOUNT',creditTypename:'额度',creditVal:'500'}"));
        TestServer.reply("buyer/state", ok("null"));
        ClientDetailNewAc a = open(ClientDetailNewAc.class, "guid", "g1");
        assertEquals("g1", sent("buyer/detail").get("guid"));
        TestServer.await(() -> "张记饭店".equals(a.buyerName.getText().toString()));
        assertEquals("13800000000", a.tel.getText().toString());
        assertEquals("江苏 南京 玄武", a.areaFullName.getText().toString());
        assertEquals("付款周期", a.settleReMode.getText().toString());
        assertEquals("月结", a.payCycle.getText().toString());
        assertEquals("延期天数", a.billDayTitle.getText().toString());
        assertEquals("30天", a.billDay.getText().toString());
        assertEquals("开启", a.billDayT.getText().toString());
        assertEquals("允许 不可填报实收数", a.isAllowReceive.getText().toString());
        assertEquals("500元", a.creditLine.getText().toString());
        assertEquals(View.GONE, a.schoolTypeLl.getVisibility());

        a.btn2.performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddClientNewAc.class.getName(), edit.getComponent().getClassName());
        assertEquals("MODIFY_CLIENT", edit.getStringExtra("which"));
        assertEquals("g1", edit.getStringExtra("guid"));

        assertEquals("禁用", a.btn1.getText().toString());
        // Disabling from the detail screen sends g1 with FALSE, then the screen finishes and the
        // toast confirms it.
        a.btn1.performClick();
        Map<String, String> disabled = sent("buyer/state");
        assertEquals("g1", disabled.get("guid"));
        assertEquals("FALSE", disabled.get("status"));
        TestServer.await(a::isFinishing);
        assertEquals("禁用成功", ShadowToast.getTextOfLatestToast());
    }

    /** The option lists the add/edit screen loads. */
    private static void replyOptionLists() {
        // Settle types come first with PAYAFTER, and credit types first with NO, matching what a
        // new client sends when these are left alone. Only the SCHOOL type has isSchool true, and
        // picking it reveals the school row. Properties are SINGLE and GROUP; the add screen
        // starts on 集团.
        TestServer.reply("buyer/init", ok("{isShowPrice:true,showPrice:[{listKey:'TRUE',listValue:'是'},{listKey:'FALSE',listValue:'否'}],"
                + "isAmountStatus:false,isQuotation:false,isSettleType:true,settleType:[{listKey:'PAYAFTER',listValue:'先货后款'},{listKey:'PAYFIRST',listValue:'先款后货'}],"
                + "isPrint:false,isCommunity:false,creditType:[{listKey:'NO',listValue:'无'},{listKey:'AMOUNT',listValue:'额度'}]}"));
        TestServer.reply("buyer/type/list", ok("{buyerTypeSelect:[{listKey:'HOTEL',listValue:'餐饮',isSchool:false},{listKey:'SCHOOL',listValue:'学校',isSchool:true}],"
                + "schoolTypeSelect:[{listKey:'PUBLIC',listValue:'公立'},{listKey:'PRIVATE',listValue:'私立'}]}"));
        TestServer.reply("buyer/property/list", ok("{bpropertySelect:[{listKey:'SINGLE',listValue:'单店'},{listKey:'GROUP',listValue:'集团'}]}"));
        TestServer.reply("saleRole/list", ok("[{saleRoleUserID:'u1',saleRoleUserName:'王五'}]"));
        TestServer.reply("buyer/group/list", ok("[{groupName:'A组',guid:'cg1'}]"));
    }

    private static void awaitOptionLists() {
        // Waits for all five option requests, then runs the looper for a while so their answers
        // are applied before any field is touched.
        for (String path : new String[]{"buyer/init", "buyer/type/list", "buyer/property/list", "saleRole/list", "buyer/group/list"}) {
            TestServer.awaitRequest(path);
        }
        runFor(500);
    }

    @Test
    public void aNewClientIsCheckedAndAdded() {
        replyOptionLists();
        // check/tel answered with null data stands for a phone with no existing account. The alias
        // and code checks get raw bodies with state true and null data.
        TestServer.reply("check/tel", ok("null"));
        TestServer.reply("check/alias", "{\"code\":200,\"state\":true,\"data\":null}");
        TestServer.reply("check/buyerCode", "{\"code\":200,\"state\":true,\"data\":null}");
        TestServer.reply("buyer/v2/add", ok("null"));
        AddClientNewAc a = open(AddClientNewAc.class, "which", "ADD_CLIENT");
        awaitOptionLists();
        assertEquals("添加客户", a.titleBarCommonTvTitle.getText().toString());
        assertEquals("集团", a.clientAttr.getText().toString());

        // Setting the phone text alone sends check/tel; once answered, the phone is copied into
        // the contact field lxfs.
        a.telET.setText("13900000000");
        assertEquals("13900000000", sent("check/tel").get("tel"));
        TestServer.await(() -> "13900000000".equals(a.lxfs.getText().toString()));
        a.alis.setText("zhangji");
        a.code.setText("C001");
        // The client name is copied into the receiver field shr.
        a.name.setText("张记饭店");
        assertEquals("张记饭店", a.shr.getText().toString());
        a.buyerTypeLl.performClick();
        // Index 1 picks 学校 (SCHOOL), which reveals the school row, whose own pick at index 1 gives
        // 私立 (PRIVATE).
        pick(a.getWindow().getDecorView(), 1);
        assertEquals("学校", a.buyerType.getText().toString());
        assertEquals(View.VISIBLE, a.schoolLl.getVisibility());
        a.schoolLl.performClick();
        pick(a.getWindow().getDecorView(), 1);
        assertEquals("私立", a.schoolType.getText().toString());
        a.sellerLl.performClick();
        pick(a.getWindow().getDecorView(), 1);
        a.address.setText("人民路1号");
        a.person.setText("张三");
        // The alias and code are checked on save, before the add request goes out.
        a.btn.performClick();

        assertEquals("zhangji", sent("check/alias").get("loginAlias"));
        assertEquals("C001", sent("check/buyerCode").get("buyerCode"));
        Map<String, String> added = sent("buyer/v2/add");
        assertEquals("13900000000", added.get("tel"));
        assertEquals("zhangji", added.get("userName"));
        assertEquals("张记饭店", added.get("buyerName"));
        assertEquals("SCHOOL", added.get("buyerType"));
        assertEquals("PRIVATE", added.get("scType"));
        assertEquals("GROUP", added.get("buyerProperty"));
        assertEquals("人民路1号", added.get("address"));
        assertEquals("张三", added.get("legalPerson"));
        // The sales user is sent as its id and name joined by an underscore.
        assertEquals("u1_王五", added.get("saleRoleUser"));
        assertEquals("PAYAFTER", added.get("paySettleType"));
        assertEquals("NO", added.get("creditType"));
        TestServer.await(a::isFinishing);
        assertEquals("客户添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPositionMarkedOnTheMapFillsTheAddresses() {
        replyOptionLists();
        AddClientNewAc a = open(AddClientNewAc.class, "which", "ADD_CLIENT");
        awaitOptionLists();
        // The padded address is passed to the map screen trimmed.
        a.address.setText(" 人民路 ");
        a.mapLogo.performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(PositionMarkActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("人民路", map.getStringExtra("address"));
        // a new client's business address is also where goods are received
        shadowOf(a).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("address", "人民路8号").putExtra("lng", "118.7").putExtra("lat", "32.1"));
        assertEquals("人民路8号", a.address.getText().toString());
        assertEquals("人民路8号", a.shdz.getText().toString());
        // the receiving address has its own pick, which leaves the business address alone
        a.mapLogoShouhuo.performClick();
        // The receiving pick starts from the current receiving address, 人民路8号.
        Intent receiving = shadowOf(a).getNextStartedActivity();
        assertEquals("人民路8号", receiving.getStringExtra("address"));
        shadowOf(a).receiveResult(receiving, Activity.RESULT_OK, new Intent().putExtra("address", "北园路1号"));
        assertEquals("北园路1号", a.shdz.getText().toString());
        assertEquals("人民路8号", a.address.getText().toString());
    }

    @Test
    public void anExistingClientIsLoadedAndSaved() {
        replyOptionLists();
        // A full existing client, with isCreator true, so its fields stay editable.
        TestServer.reply("buyer/detail", ok("{mobile:'13800000000',loginAlias:'zhangji',buyerName:'张记饭店',buyeralias:'张记',buyercode:'C001',"
                + "buyertype:'HOTEL',buyertypename:'餐饮',isSchool:false,buyerProperty:'SINGLE',buyerPropertyname:'单店',address:'人民路1号',"
                + "legalPerson:'张三',areaId:'320102',areaFullName:'江苏 南京 玄武',billDay:'30',saleRoleUserID:'u1',saleRoleUserName:'王五',"
                + "paySettleType:'PAYAFTER',paySettleTypeString:'先货后款',creditType:'NO',creditTypename:'无',isCreator:true}"));
        TestServer.reply("buyer/v2/modify", ok("null"));
        AddClientNewAc a = open(AddClientNewAc.class, "which", "MODIFY_CLIENT", "guid", "g1");
        awaitOptionLists();
        assertEquals("g1", sent("buyer/detail").get("guid"));
        TestServer.await(() -> "张记饭店".equals(a.name.getText().toString()));
        assertEquals("修改客户", a.titleBarCommonTvTitle.getText().toString());
        // The receiving address row is hidden in modify mode.
        assertEquals(View.GONE, a.receiveAddressLl.getVisibility());

        a.simpleName.setText("张记二店");
        a.btn.performClick();
        Map<String, String> saved = sent("buyer/v2/modify");
        // Unchanged phone, alias and code are not checked again.
        assertNull(TestServer.request("check/tel"));
        assertNull(TestServer.request("check/alias"));
        assertEquals("g1", saved.get("guid"));
        // The simpleName field is sent as buyerAlias.
        assertEquals("张记二店", saved.get("buyerAlias"));
        assertEquals("C001", saved.get("buyerCode"));
        assertEquals("HOTEL", saved.get("buyerType"));
        assertEquals("320102", saved.get("areaId"));
        assertEquals("u1_王五", saved.get("saleRoleUser"));
        assertEquals("30", saved.get("billDay"));
        TestServer.await(a::isFinishing);
        assertEquals("客户修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherCreatorsClientHasItsAccountRowsLocked() {
        replyOptionLists();
        // isCreator false locks the account rows. isSchool true makes the school row present, and
        // it is locked too.
        TestServer.reply("buyer/detail", ok("{buyerName:'张记饭店',buyertypename:'餐饮',isSchool:true,buyerPropertyname:'单店',"
                + "areaFullName:'江苏 南京 玄武',creditType:'NO',isCreator:false}"));
        AddClientNewAc a = open(AddClientNewAc.class, "which", "MODIFY_CLIENT", "guid", "g1");
        awaitOptionLists();
        TestServer.await(() -> "张记饭店".equals(a.name.getText().toString()));
        assertFalse(a.name.isEnabled());
        assertFalse(a.buyerTypeLl.isEnabled());
        assertFalse(a.schoolLl.isEnabled());
        assertFalse(a.clientAttrLl.isEnabled());
        assertFalse(a.areaLl.isEnabled());
    }

    @Test
    public void aPhoneOfAnExistingAccountFillsAndLocksItsFields() {
        replyOptionLists();
        // check/tel returns an existing account, whose name, alias, type, address, legal person
        // and area fill the form.
        TestServer.reply("check/tel", ok("{loginAlias:'laozhang',buyername:'张记饭店',buyertype:'HOTEL',buyertypename:'餐饮',isSchool:false,"
                + "address:'人民路1号',legalperson:'张三',areaId:'320102',areaName:'江苏 南京 玄武'}"));
        TestServer.reply("buyer/v2/add", ok("null"));
        AddClientNewAc a = open(AddClientNewAc.class, "which", "ADD_CLIENT");
        awaitOptionLists();
        a.telET.setText("13800000000");
        TestServer.await(() -> "张记饭店".equals(a.name.getText().toString()));
        assertEquals("laozhang", a.alis.getText().toString());
        assertEquals("江苏 南京 玄武", a.area.getText().toString());
        assertFalse(a.name.isEnabled());
        assertFalse(a.areaLl.isEnabled());

        // On saving, the account's alias is not checked again; its area id (not the legal person) is sent.
        a.btn.performClick();
        Map<String, String> added = sent("buyer/v2/add");
        assertNull(TestServer.request("check/alias"));
        assertEquals("320102", added.get("areaId"));
        assertEquals("江苏 南京 玄武", added.get("areaName"));
        assertEquals("张三", added.get("legalPerson"));
        assertEquals("laozhang", added.get("loginAlias"));
    }

    @Test
    public void theFormsChecksStopTheSaveWithAMessage() {
        replyOptionLists();
        TestServer.reply("check/tel", ok("null"));
        TestServer.reply("check/buyerCode", fail("客户编号已存在"));
        // Each check and the save itself are answered with a refusal, so every stop in the chain
        // below can be reached.
        TestServer.reply("check/alias", fail("登录别名已存在"));
        TestServer.reply("buyer/v2/add", fail("账号已存在"));
        AddClientNewAc a = open(AddClientNewAc.class, "which", "ADD_CLIENT");
        awaitOptionLists();

        // A phone that is not 11 digits is cleared.
        a.telET.setText("1380");
        a.telET.requestFocus();
        a.alis.requestFocus();
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("", a.telET.getText().toString());

        // An alias shorter than 4 characters stops the save.
        a.alis.setText("abc");
        a.btn.performClick();
        assertEquals("登录别名至少为4个字", ShadowToast.getTextOfLatestToast());

        // An alias the server rejects stops the save and is not taken as the account.
        a.alis.setText("zhangji");
        a.btn.performClick();
        TestServer.await(() -> "登录别名已存在".equals(ShadowToast.getTextOfLatestToast()));

        // A code the server rejects is cleared and shown.
        a.alis.setText("");
        a.code.setText("C001");
        a.btn.performClick();
        TestServer.await(() -> "客户编号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", a.code.getText().toString());

        // Then the address, the account, the name, the type and the legal person are asked for in turn.
        a.btn.performClick();
        assertEquals("经营地址不能为空", ShadowToast.getTextOfLatestToast());
        a.address.setText("人民路1号");
        a.btn.performClick();
        assertEquals("请完善账号信息!", ShadowToast.getTextOfLatestToast());
        a.telET.setText("13900000000");
        TestServer.await(() -> "13900000000".equals(a.lxfs.getText().toString()));
        a.address.setText("人民路1号");
        a.btn.performClick();
        TestServer.await(() -> "请输入客户名称!".equals(ShadowToast.getTextOfLatestToast()));
        a.name.setText("张记饭店");
        a.btn.performClick();
        TestServer.await(() -> "请选择客户类型!".equals(ShadowToast.getTextOfLatestToast()));
        a.buyerTypeLl.performClick();
        // Index 0 picks 餐饮 (HOTEL), which has no school row, so the save moves on to the legal
        // person.
        pick(a.getWindow().getDecorView(), 0);
        a.btn.performClick();
        TestServer.await(() -> "请输入法人/负责人!".equals(ShadowToast.getTextOfLatestToast()));

        // With credit chosen, the limit must be above 0.
        a.person.setText("张三");
        a.creditTypeLl.performClick();
        // Index 1 picks 额度 (AMOUNT), which shows the limit row. A limit of 0 is refused locally.
        pick(a.getWindow().getDecorView(), 1);
        assertEquals(View.VISIBLE, a.creditLineLl.getVisibility());
        a.creditLine.setText("0");
        a.btn.performClick();
        TestServer.await(() -> "授信额度必须 > 0".equals(ShadowToast.getTextOfLatestToast()));

        // The server's refusal is shown and the screen stays open.
        a.creditLine.setText("800");
        // A limit of 800 passes and is sent as creditVal. The server's 账号已存在 refusal is then shown
        // while the screen stays open.
        a.btn.performClick();
        assertEquals("800", sent("buyer/v2/add").get("creditVal"));
        TestServer.await(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
