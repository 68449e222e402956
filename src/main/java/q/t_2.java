package q;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** A menu-presenter callback whose callbacks are a() (menu closed) and q() (sub-menu opened). */
public interface t_2 extends MenuPresenter.Callback {
    void a(MenuBuilder menu, boolean allMenusAreClosing);

    boolean q(MenuBuilder subMenu);

    @Override
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        a(menu, allMenusAreClosing);
    }

    @Override
    default boolean onOpenSubMenu(MenuBuilder subMenu) {
        return q(subMenu);
    }
}
