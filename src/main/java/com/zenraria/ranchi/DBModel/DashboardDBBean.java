/*
 * Stores one set of four complaint counts as a ReactiveAndroid row in table DashboardDatas, with
 * saving and loading inherited from Model.
 */
package com.zenraria.ranchi.DBModel;

import com.zenraria.ranchi.utils.AppDatabase;
import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

@Table(database = AppDatabase.class,name = "DashboardDatas")
public class DashboardDBBean extends Model
{
    @PrimaryKey
    private Long id;
    /**
     * Counts are primitive ints, so an unset count is saved as 0 rather than null, and nothing
     * here stops a negative value.
     */
    @Column(name = "open")
    private int open;
    @Column(name = "lambit")
    private int lambit;
    @Column(name = "nirakrit")
    private int nirakrit;
    @Column(name = "close")
    private int close;

    /**
     * Needed so the ORM can create an instance when reading a row.
     */
    public DashboardDBBean() {
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getLambit() {
        return lambit;
    }

    public void setLambit(int lambit) {
        this.lambit = lambit;
    }

    public int getNirakrit() {
        return nirakrit;
    }

    public void setNirakrit(int nirakrit) {
        this.nirakrit = nirakrit;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }
}
