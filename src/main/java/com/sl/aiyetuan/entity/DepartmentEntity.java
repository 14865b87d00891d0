/*
 * Holds a department row's id, name and busId as Strings. Here the id and name accessors are named
 * departmentId and department.
 */
package com.sl.aiyetuan.entity;

/**
 * 科室 (department_table, det_*)。
 */
public class DepartmentEntity {

	private String departmentId;
	private String department;
	private String busId;

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}
}
