// Stand-in for Action (cn.lemon:RefreshRecyclerView), which no registry serves: a refresh or load-more callback.
package cn.lemon.view.adapter;

public interface Action {
    void onAction();
}
