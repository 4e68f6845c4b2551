package data;

/**
 * Plain holder. The TS constants name the taskstate values.
 */
public class TaskInfo {
    public String info;//任务描述
    public String prizeInfo;//奖励描述
    public String name;//任务名
    public long prodata;//类型 低四位 0-完成任务 当为兵时值=兵种id 当值=非法时为荣耀 ,1有奖励，2奖励完成
    public int taskid;//任务id
    public int taskstate;
    public static final int  TSFinish = 0; //已完成
    public static final int  TSCanActive=1; //可激活
    public static final int  TSProcessing=2;//进行中
}
