/*
 * Shows the user's collections, comments, likes and history as four tabbed pages, with an edit
 * mode for deleting selected items or clearing a whole page. initView builds the Handler first,
 * then the pages, each given that Handler, and then jumps to the page index passed in the intent.
 * Messages arriving on the Handler update the delete button and edit mode. Clicks in the header
 * and bottom menu drive openEditMode, delHttp and clearAllHttp. The current pager position decides
 * which delete or clear request is sent, and that page's fragment is updated once the request
 * succeeds.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;

/**
 * 我的记录 详情界面  收藏 评论 点赞 历史 都在此处
 */
public class MineListAc extends BaseActivity {
	public static final String TYPE_Tag = "type";//标记位的key
	/**
	 * Message code the Handler answers by leaving edit mode.
	 */
	public static final int LIST_EMPTY=500;
	/**
	 * The type constants double as pager indices, so they must match the order pages are added in
	 * initViewPagerAndTabLayout.
	 */
	public static final int TYPE_COLLETION = 0;//收藏标记位
	public static final int TYPE_COMMENT = 1;//评论标记位
	public static final int TYPE_LIKE = 2;//点赞标记位
	public static final int TYPE_HISTORY = 3;//历史标记位
	
	@Bind(R.id.back)
	ImageButton back;
	@Bind(R.id.title)
	CustomFontTextView title;
	@Bind(R.id.right_menu_ib)
	ImageButton rightMenuIb;
	@Bind(R.id.right_menu_tv)
	CustomFontTextView rightMenuTv;
	@Bind(R.id.header)
	ConstraintLayout header;
	@Bind(R.id.tablayout)
	MyTabLayout tablayout;
	@Bind(R.id.viewPager)
	CustomViewPager viewPager;
	@Bind(R.id.bottom_menu)
	ConstraintLayout bottomMenu;
	@Bind(R.id.clear_all)
	CustomFontTextView clearAll;
	@Bind(R.id.btn_delete)
	CustomFontTextView btnDelete;

	/**
	 * Static and set by clearAllHttp just before the clear request, so it keeps the last cleared
	 * page's type across instances.
	 */
	public static String behaviorType="";
	private ArrayList<Fragment> fragmentList = null;//跳转的页面集合
	private ArrayList<String> list_Title = null;//viewpager标题集合
	private Handler handler=null;

	/**
	 * Holds the id string carried by the most recent selection message with a non-zero count.
	 */
	public static String mGuids="";//选中的 收藏或点赞ids

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_list;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		initHandler();
		initViewPagerAndTabLayout();
		// With no extra the collection page is shown, and the value is used directly as the page
		// index.
		switchType(getIntent().getIntExtra(TYPE_Tag, TYPE_COLLETION));
	}

	@Override
	protected void doNetWork() {

	}

	@Override
	protected void setEvent() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MineListAc.this.finish();
			}
		});
		rightMenuTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles edit mode: on when it is off, off when it is on.
				openEditMode(isEditOpen ? false : true);
			}
		});

		clearAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clear request runs only after the user confirms in the dialog.
				DialogUtils.showSureDelDialog(MineListAc.this, "确定清空？清空后将不可恢复", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						clearAllHttp();
						dialog.dismiss();
					}
				});
			}
		});

		bottomMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.showSureDelDialog(MineListAc.this, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						delHttp();
						dialog.dismiss();
					}
				});
			}
		});
	}



	/**
	 * No range check is made here; the pager itself handles an index outside the four pages.
	 */
	private void switchType(int type){
		viewPager.setCurrentItem(type);
	}

	private void initHandler(){
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Selection messages use what 1, with the count in arg1 and the ids in obj.
				if(msg.what==LIST_EMPTY){
					openEditMode(false);
				}else if(msg.what==1){
					// For example arg1 of 3 gives the label "删除(3)" in the primary colour.
					if(msg.arg1!=0){
						mGuids = (String)msg.obj;
						btnDelete.setText("删除(" + msg.arg1 + ")");
						btnDelete.setTextColor(getResources().getColor(R.color.color_primary_cloud));
					}else{
						btnDelete.setText("删除");
						btnDelete.setTextColor(getResources().getColor(R.color.color_text_gary_cloud));
						// A zero count resets the label to grey and re-applies the current edit
						// mode without changing it.
						openEditMode(isEditOpen);
					}
				}
			}
		};
	}

	/**
	 * 初始化viewpager和tablayout
	 */
	private void initViewPagerAndTabLayout(){
		fragmentList = new ArrayList<>();
		list_Title = new ArrayList<>();
		list_Title.add("收藏");
		list_Title.add("评论");
		list_Title.add("点赞");
		list_Title.add("历史");

		// The Handler must already exist here, because initHandler runs first in initView and each
		// page keeps the reference it is given.
		fragmentList.add(CollectionListFragment.newInstance(handler));
		fragmentList.add(CommentListFragment.newInstance(handler));
		// Pages 0, 2 and 3 share one fragment class and differ only by the behavior type set
		// below.
		fragmentList.add(CollectionListFragment.newInstance(handler));
		fragmentList.add(CollectionListFragment.newInstance(handler));

		((BaseListFragment)fragmentList.get(0)).setBehaviorType("COLLECT");
		((BaseListFragment)fragmentList.get(2)).setBehaviorType("LIKED");
		((BaseListFragment)fragmentList.get(3)).setBehaviorType("READ");

		// The adapter keeps and updates the same list object, so later fragmentList lookups see
		// the instances it installs.
		viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
		tablayout.setViewPager(viewPager);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Any page change leaves edit mode, so selection never carries over to another
				// page.
				openEditMode(false);

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Static, so the flag is shared by every instance of this activity.
	 */
	private static boolean isEditOpen = false;//是否处于编辑模式
	/**
	 * 打开编辑模式
	 */
	private void openEditMode(boolean isOpen){
		if(isOpen){
			//打开状态
			bottomMenu.setVisibility(View.VISIBLE);
			rightMenuTv.setText("取消");
			rightMenuTv.setTextColor(getResources().getColor(R.color.white));
			rightMenuTv.setEnabled(true);
			rightMenuTv.setClickable(true);
		}else{
			//关闭状态
			bottomMenu.setVisibility(View.GONE);
			rightMenuTv.setText("编辑");

			// The enabled state is only recomputed for a page that is currently visible; otherwise
			// the button keeps its previous colour and clickability.
			if(fragmentList.get(viewPager.getCurrentItem()).isVisible()){
				if(((BaseListFragment)fragmentList.get(viewPager.getCurrentItem())).getNowListIsEmpty()){
					rightMenuTv.setTextColor(getResources().getColor(R.color.color_text_gary_light_cloud));
					rightMenuTv.setEnabled(false);
					rightMenuTv.setClickable(false);
				}else{
					rightMenuTv.setTextColor(getResources().getColor(R.color.white));
					rightMenuTv.setEnabled(true);
					rightMenuTv.setClickable(true);
				}
			}

		}
		//更改listview编辑状态
		if(fragmentList.get(viewPager.getCurrentItem()).isVisible()){
			((BaseListFragment)fragmentList.get(viewPager.getCurrentItem())).editOpen(isOpen);
		}

		// Saved last so the header toggle and selection messages read the mode just applied.
		isEditOpen = isOpen;
	}


	/**
	 * 批量删除选中项
	 */
	private void delHttp(){
		// Page 1 (comments) uses the delete endpoint, page 2 (likes) uses deleteCollect with
		// "like", and every other page uses deleteCollect with an empty type.
		if(viewPager.getCurrentItem()==1){
			//评论
			ApiServiceManager.getApiService().delete(((BaseListFragment)fragmentList.get(viewPager.getCurrentItem())).getSelect_ids())
					.compose(RxTransformers.<BaseResult>transform(MineListAc.this))
					.subscribe(new DefaultObserver<BaseResult>(MineListAc.this){
						@Override
						public void onSuccess(BaseResult result) {
							// Only a non-null result removes the selected items locally and then
							// closes edit mode.
							if(result!=null){
								((BaseListFragment)fragmentList.get(viewPager.getCurrentItem())).del();
								//删除后关闭编辑模式，去掉多选
								isEditOpen=false;
								openEditMode(isEditOpen);
							}
						}
					});
		}else if(viewPager.getCurrentItem() == 2) {
			//点赞
			ApiServiceManager.getApiService().deleteCollect(((BaseListFragment)fragmentList.get(viewPager.getCurrentItem())).getSelect_ids(), "like")
					.compose(RxTransformers.<BaseResult>transform(MineListAc.this))
					.subscribe(new DefaultObserver<BaseResult>(MineListAc.this){
						@Override
						public void onSuccess(BaseResult result) {
							if(result!=null){
								((BaseListFragment)fragmentList.get(viewPager.getCurrentItem())).del();
								//删除后关闭编辑模式，去掉多选
								isEditOpen=false;
								openEditMode(isEditOpen);
							}
						}
					});
		}else{
			//收藏、历史
			ApiServiceManager.getApiService().deleteCollect(((BaseListFragment)fragmentList.get(viewPager.getCurrentItem())).getSelect_ids(), "")
					.compose(RxTransformers.<BaseResult>transform(MineListAc.this))
					.subscribe(new DefaultObserver<BaseResult>(MineListAc.this){
						@Override
						public void onSuccess(BaseResult result) {
							if(result!=null){
								((BaseListFragment)fragmentList.get(viewPager.getCurrentItem())).del();
								//删除后关闭编辑模式，去掉多选
								isEditOpen=false;
								openEditMode(isEditOpen);
							}
						}
					});
		}
	}

	/**
	 * 清空当前页的全部记录
	 */
	private void clearAllHttp(){

		// Maps the page index to a behavior type, for example index 2 gives "LIKED". An index
		// outside 0 to 3 leaves the previous value in place.
		if(viewPager.getCurrentItem()==0){
			behaviorType="COLLECT";
		}else if(viewPager.getCurrentItem()==1){
			behaviorType="COMM";
		}else if(viewPager.getCurrentItem()==2){
			behaviorType="LIKED";
		}else if(viewPager.getCurrentItem()==3){
			behaviorType="READ";
		}

		// The clear request sends only the behavior type and no ids, so it covers every record of
		// that kind.
		ApiServiceManager.getApiService().deleteUserReadHistory(behaviorType)
				.compose(RxTransformers.<BaseResult>transform(MineListAc.this))
				.subscribe(new DefaultObserver<BaseResult>(MineListAc.this){
					@Override
					public void onSuccess(BaseResult result) {
						// The current page is read again when the response arrives, so it clears
						// whichever page is showing at that time.
						if(result!=null){
							((BaseListFragment)fragmentList.get(viewPager.getCurrentItem())).clearAll();
							//全部删除后关闭编辑模式，去掉多选
							openEditMode(false);
						}
					}
				});
	}


	/**
	 * viewpager 适配器
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter{
		private List<Fragment> fragmentList;
		private List<String> list_Title;
		public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list_Title) {
			super(fm);
			this.fragmentList = fragmentList;
			this.list_Title = list_Title;
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = super.instantiateItem(container, position);
			// Replaces the stored entry with the fragment actually returned, which may be a
			// restored instance, so calls made through fragmentList reach the attached fragment.
			fragmentList.set(position, (Fragment) item);
			return item;
		}

		@Override
		public int getCount() {
			// The count comes from the titles, so the title and fragment lists must stay the same
			// length.
			return list_Title.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return list_Title.get(position);
		}
	}
}
