/*
 * Base for activities with a navigation drawer. Subclasses supply the content layout, the drawer
 * menu resource and populateMenu. setContentView finds the drawer and navigation view, wires the
 * toggle and rebuilds the menu, and initToolbar inflates the content layout into a stub. Back
 * presses close an open drawer or go to BackPressTracker, and closeActivity opens the drawer
 * instead of finishing.
 */
package app.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gmail.ecogeo.coinlurker.R;
import com.google.android.material.navigation.NavigationView;

import app.main.TaskRunnable;
import app.ui.BackPressTracker;

import res.ResourceIdResolver;

/**
 * 드로어 메뉴에 필요한 기능이 구현된 부분 {@link ToolbarActivity}
 */
public abstract class DrawerActivity extends ToolbarActivity
    implements NavigationView.OnNavigationItemSelectedListener {

  public DrawerLayout drawerLayout;
  public NavigationView navigationView;
  public ActionBarDrawerToggle drawerToggle;
  public BackPressTracker exitHelper;

  /**
   * 500ms 뒤에 실행할 작업을 예약한다
   */
  public void openDrawerLater() {
    // The task runs on drawerLayout's message queue, so setContentView must already have set
    // drawerLayout.
    drawerLayout.postDelayed(new TaskRunnable(this), 500);
  }

  public abstract int getContentLayout();

  public abstract int getMenuResId();

  public abstract void populateMenu();

  @Override
  public void onBackPressed() {
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START, true);

    } else {
      // Each back press made while the drawer is closed sends the current time to the tracker's
      // tapTimes stream, which decides what to do with it.
      exitHelper.tapTimes.onNext(System.currentTimeMillis());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The tracker is created before super.onCreate so that it already exists for anything the
    // superclass's onCreate triggers.
    exitHelper = new BackPressTracker(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    // drawerToggle is created in setContentView, so that must run before onPostCreate.
    super.onPostCreate(savedInstanceState);

    // 드로어가 열려 있는지에 맞춰 토글 아이콘의 상태를 맞춘다
    drawerToggle.syncState();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);

    drawerLayout = findViewById(R.id.eco_layout_drawlayout);
    navigationView = findViewById(R.id.eco_navigation_menu);

    drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
        R.string.eco_open, R.string.eco_close);

    {
      // 토글 객체를 드로어 리스너 목록에 추가한다
      drawerLayout.addDrawerListener(drawerToggle);
    }

    {
      // 컬러 틴트를 제거해서 아이콘을 원래 색으로 그리게 만든다
      navigationView.setItemIconTintList(null);
    }

    {
      navigationView.setNavigationItemSelectedListener(this);
    }

    {
      Menu menu = navigationView.getMenu();
      // Clearing first keeps a repeated setContentView from stacking a second copy of the menu
      // items.
      menu.clear();

      navigationView.inflateMenu(getMenuResId());
      populateMenu();
    }

    {
      View headerView = navigationView.getHeaderView(0);
      TextView appName = headerView.findViewById(R.id.eco_txt_app_name);
      // The app name is looked up by resource name at runtime rather than through a compiled R id.
      appName.setText(getString(ResourceIdResolver.getIdentifier(this, "string", "app_name")));
    }
  }

  @Override
  public void initToolbar() {
    ViewStub stub = findViewById(R.id.eco_stub_main_content);
    stub.setLayoutResource(getContentLayout());
    // A ViewStub inflates once and then leaves the view hierarchy, so this works only on the first
    // call.
    stub.inflate();

    toolbar = findViewById(R.id.eco_toolbar);

    // Content layouts without a toolbar leave the support action bar unset.
    if (toolbar != null) {
      setSupportActionBar(toolbar);
    }
  }

  @Override
  public void closeActivity() {
    if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.openDrawer(GravityCompat.START);
    }
  }
}
